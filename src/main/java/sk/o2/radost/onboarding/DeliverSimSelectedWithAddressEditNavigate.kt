package sk.o2.radost.onboarding

internal object DeliverSimSelectedWithAddressEditNavigate : (OnboardingNavigator) -> Unit {
    override fun invoke(ctx: OnboardingNavigator) {
        // Goes to a screen with a PUSH transaction, passing true as the flag.
        ctx.openEditDeliveryAddress(true, OnboardingNavigator.RouterTransaction.PUSH)
    }
}
