/*
 * Closes this screen by popping the view model's controller from its router.
 */
package sk.o2.radost.order.barcodescanner


class NavigateBackReference(private val receiver: BarcodeScannerResultViewModel) : () -> Unit {
    override fun invoke() {
        val controller = receiver.controller
        controller.router.popController(controller)
    }
}
