/*
 * Back handler that pops the photos controller from its router, doing nothing while processing is
 * underway.
 */
package sk.o2.radost.onboarding.alternativeflow.photo

internal class CloseScreenReference(private val viewModel: PhotosViewModel) : () -> Unit {

    override fun invoke() {
        if (viewModel.state.value.isProcessing) return
        with(viewModel.controller) {
            router.popController(this)
        }
    }
}
