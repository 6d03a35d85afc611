/*
 * Stateless navigation that opens the barcode scanner on the given navigator.
 */
package sk.o2.radost.onboarding

internal object RetailSimFaceCheckNavigation : (OnboardingNavigator) -> Unit {
  override fun invoke(navigator: OnboardingNavigator) {
    navigator.openBarcodeScanner()
  }
}
