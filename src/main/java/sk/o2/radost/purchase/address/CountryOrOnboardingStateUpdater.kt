/*
 * Maps a field code and an untyped value onto a new state, either replacing the country on an
 * edit-screen state or building a fresh view-screen state from onboarding data.
 */
package sk.o2.radost.purchase.address

import sk.o2.country.Country
import sk.o2.radost.onboarding.OnboardingFlow

// Field 0 updates an edit-screen state, any other field builds a view-screen state.
internal class CountryOrOnboardingStateUpdater(
    private val field: Int,
    private val value: Any?,
) : Function1<Any, Any> {
    override fun invoke(
        state: Any,
    ): Any {
        return when (field) {
            // Requires state to be an EditDeliveryAddressViewModel.State and value a Country; any
            // other type fails the cast.
            0 -> (state as EditDeliveryAddressViewModel.State).copy(country = value as Country)
            else -> {
                // A null value yields a view state with all three fields null, the same mapping
                // ViewDeliveryAddressViewModel.setup applies.
                val onboardingState = value as OnboardingFlow.State?
                ViewDeliveryAddressViewModel.State(
                    firstName = onboardingState?.firstName,
                    lastName = onboardingState?.lastName,
                    shippingAddress = onboardingState?.shippingAddress,
                )
            }
        }
    }
}
