/*
 * Marker navigator type implemented by the done controller; it declares no methods.
 */
package sk.o2.radost.onboarding.esim.manualinstallation.done

interface OnboardingEsimManualInstallationDoneNavigator
