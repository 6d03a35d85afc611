/*
 * Handles the back action on address confirmation by running its exit-dialog navigation.
 */
package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.shippingAddressConfirmationBackClicked() {
  navigate(ShippingAddressConfirmationBackNavigation)
}
