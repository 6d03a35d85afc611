/*
 * State reducer that sets reviewState to a general Error and keeps every other State field through
 * copy.
 */
package sk.o2.ocr.ui.documentreview

import sk.o2.radost.onboarding.ReviewError

internal object DocumentConfirmErrorUpdate : Update<DocumentReviewViewModel.State> {
    override fun DocumentReviewViewModel.State.update() = copy(
        reviewState = ReviewState.Error(ReviewError.GENERAL_ERROR)
    )
}
