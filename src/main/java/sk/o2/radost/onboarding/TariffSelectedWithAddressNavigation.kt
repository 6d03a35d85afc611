/*
 * A function object that, when invoked with a navigator, pushes the delivery address view.
 */
package sk.o2.radost.onboarding

internal class TariffSelectedWithAddressNavigation : Function1<OnboardingNavigator, Unit> {
    override fun invoke(navigator: OnboardingNavigator) {
        navigator.openViewDeliveryAddress(OnboardingNavigator.RouterTransaction.PUSH)
    }
}
