/*
 * Pops the view model's controller off its own router, closing this screen.
 */
package sk.o2.radost.user.esim.change.insertcode

internal class CloseScreenAction(private val viewModel: EsimInsertCodeViewModel) : () -> Unit {
    override fun invoke() {
        val controller = viewModel.controller
        controller.router.popController(controller)
    }
}
