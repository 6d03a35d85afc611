/*
 * Handler that only navigates to shipping address editing and changes no state.
 */
package sk.o2.radost.onboarding

internal fun editShippingAddressHandler(flow: OnboardingFlow): suspend BaseOnboardingFlow.HandleBody.() -> Unit = {
    flow.navigate(EditShippingAddressNavigate)
}
