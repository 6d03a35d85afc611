/*
 * State reducer that moves the review into an error state with the age check error and keeps all
 * other state.
 */
package sk.o2.ocr.ui.documentreview

import sk.o2.ocr.ui.documentreview.DocumentReviewViewModel.State
import sk.o2.radost.onboarding.ReviewError

internal object ConfirmAgeCheckErrorState :
  (State) -> State {
  override fun invoke(state: State): State =
    state.copy(reviewState = ReviewState.Error(ReviewError.AGE_CHECK_ERROR))
}
