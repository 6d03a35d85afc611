/*
 * Pops the current controller when going back, unless it is the only one on the back stack.
 */
package sk.o2.radost.purchase.address

internal class BackFunction(private val receiver: ViewDeliveryAddressViewModel) : () -> Unit {
    override operator fun invoke() {
        val controller = receiver.controller
        if (controller.router.backstackSize > 1) {
            controller.router.popController(controller)
        }
    }
}
