/*
 * Closes the card purchase screen by popping its own controller from its router.
 */
package sk.o2.radost.purchase.card

internal class PopCardController(private val viewModel: PurchaseCardViewModel) : () -> Unit {
    override fun invoke() {
        val controller = viewModel.purchaseCardController
        controller.router.popController(controller)
    }
}
