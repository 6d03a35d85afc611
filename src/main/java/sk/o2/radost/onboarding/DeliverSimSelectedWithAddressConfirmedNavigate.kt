package sk.o2.radost.onboarding

internal object DeliverSimSelectedWithAddressConfirmedNavigate : (OnboardingNavigator) -> Unit {

    override fun invoke(ctx: OnboardingNavigator) {
        // Sets the root using a PUSH transaction once the address is confirmed.
        ctx.openViewDeliveryAddress(OnboardingNavigator.RouterTransaction.PUSH)
    }
}
