/*
 * State reducer that resets the review state to idle and leaves every other property unchanged.
 */
package sk.o2.ocr.ui.documentreview

import sk.o2.ocr.ui.documentreview.DocumentReviewViewModel.State

internal object RetryClickedState :
  (State) -> State {
  override fun invoke(state: State): State =
    state.copy(reviewState = ReviewState.Idle)
}
