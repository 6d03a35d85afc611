/*
 * Back action for the picker, which pops the view model's controller from its router.
 */
package sk.o2.radost.onboarding.countrypicker.citizenshipselection

internal class CloseHandler(private val receiver: CitizenshipSelectionViewModel) : () -> Unit {
    override fun invoke() {
        receiver.controller.close()
    }
}
