/*
 * Back callback that pops the view model's controller from its router.
 */
package sk.o2.radost.ui.easteregg.gift

internal class PopControllerReference(private val viewModel: EasterEggGiftViewModel): () -> Unit {
    override fun invoke() {
        viewModel.controller.router.popController(viewModel.controller)
    }
}
