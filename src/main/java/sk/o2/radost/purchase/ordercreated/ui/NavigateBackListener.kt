/*
 * Back-arrow callback that forwards to the controller's navigateBack, which pops that controller
 * from its router.
 */
package sk.o2.radost.purchase.ordercreated.ui

internal class NavigateBackListener(private val viewModel: PurchaseOrderCreatedVerifyEmailViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.controller.navigateBack()
    }
}
