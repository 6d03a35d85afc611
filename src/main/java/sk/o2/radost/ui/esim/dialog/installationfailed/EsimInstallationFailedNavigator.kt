/*
 * Marker type the failed-installation controller implements; it declares no members.
 */
package sk.o2.radost.ui.esim.dialog.installationfailed

interface EsimInstallationFailedNavigator {
}
