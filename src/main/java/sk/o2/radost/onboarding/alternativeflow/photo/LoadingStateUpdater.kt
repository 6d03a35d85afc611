/*
 * Builds a state reducer that marks the photos state as processing exactly while the payload
 * signal is Loading, for any result id.
 */
package sk.o2.radost.onboarding.alternativeflow.photo

import sk.o2.base.Loading
import sk.o2.base.Signal

internal class LoadingStateUpdater(
    private val payload: Signal<*>,
    private val resultId: Int,
) : (Any?) -> Any {

    override fun invoke(prevState: Any?): Any = when (resultId) {
        0 -> (prevState as PhotosViewModel.State).copy(isProcessing = payload is Loading)
        else -> (prevState as PhotosViewModel.State).copy(isProcessing = payload is Loading)
    }
}
