/*
 * Used as the toolbar's back action: pops the view model's controller from that controller's own
 * router.
 */
package sk.o2.radost.settings.tariffservices

internal class NavigateBackAction(
        private val receiver: TariffServicesViewModel,
) : () -> Unit {
    override fun invoke() {
        val controller = receiver.controller
        controller.router.popController(controller)
    }
}
