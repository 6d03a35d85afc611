/*
 * An empty navigation type that the controller implements and passes to the install view model.
 */
package sk.o2.radost.onboarding.esim.purchase.install

interface EsimInstallNavigator
