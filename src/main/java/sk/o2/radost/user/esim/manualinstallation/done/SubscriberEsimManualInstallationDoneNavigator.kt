/*
 * A marker type that the done controller implements; it declares no navigation methods.
 */
package sk.o2.radost.user.esim.manualinstallation.done

interface SubscriberEsimManualInstallationDoneNavigator
