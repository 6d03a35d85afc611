package sk.o2.radost.onboarding

suspend fun OnboardingFlow.orderStateAlreadyExistsDefaultFlow() {
    // Marks the order as created, then goes on to the order-created screen.
    setState { copy(orderCreated = true) }
    navigate { openPurchaseOrderCreated() }
}
