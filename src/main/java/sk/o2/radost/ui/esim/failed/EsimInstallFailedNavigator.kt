/*
 * Back-navigation callback that the failed-install view model takes on by delegation.
 */
package sk.o2.radost.ui.esim.failed

interface EsimInstallFailedNavigator {
  fun navigateBack()
}
