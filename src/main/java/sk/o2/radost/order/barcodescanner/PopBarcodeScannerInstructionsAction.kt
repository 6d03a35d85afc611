/*
 * Back callback that pops the instructions controller off its own router, leaving whatever screen
 * lies beneath it.
 */
package sk.o2.radost.order.barcodescanner

internal class PopBarcodeScannerInstructionsAction(
    private val model: BarcodeScannerInstructionsViewModel
) : () -> Unit {

    override fun invoke() {
        model.controller.router.popController(model.controller)
    }
}
