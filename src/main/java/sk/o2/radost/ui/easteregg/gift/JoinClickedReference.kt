/*
 * Join callback that forwards each invocation to the view model's joinClicked.
 */
package sk.o2.radost.ui.easteregg.gift

internal class JoinClickedReference(private val viewModel: EasterEggGiftViewModel): () -> Unit {
    override fun invoke() {
        joinClicked()
    }

    fun joinClicked() {
        viewModel.joinClicked()
    }
}
