/*
 * Callable for toolbar back that uses the same pop rule as PurchaseSimController.handleBack.
 */
package sk.o2.radost.purchase.sim.ui

internal class NavigateBackRef(private val receiver: PurchaseSimViewModel) : () -> Unit {
    override fun invoke() {
        receiver.let { viewModel ->
            val purchaseSimController = viewModel.purchaseSimController
            // Assisted onboarding pops the top controller; otherwise this particular controller is
            // removed.
            if (viewModel.state.value.isAssistedOnboarding) {
                purchaseSimController.router.popCurrentController()
            } else {
                purchaseSimController.router.popController(purchaseSimController)
            }
        }
    }
}
