/*
 * State reducer that applies a fetched review. It takes the review data and the front, back and
 * face image paths from the review, then resets the review state to idle.
 */
package sk.o2.ocr.ui.documentreview

import sk.o2.ocr.data.Review
import sk.o2.ocr.ui.documentreview.DocumentReviewViewModel.State

internal class DocumentReviewResponseUpdate(
  private val review: Review,
) : (State) -> State {
  override fun invoke(state: State): State =
    state.copy(
      data = review.documentReviewData,
      frontImagePath = review.frontImagePath,
      backImagePath = review.backImagePath,
      faceImagePath = review.faceImagePath,
      reviewState = ReviewState.Idle,
    )
}
