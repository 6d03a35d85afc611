/*
 * State reducer that marks the review as Processing and keeps other State fields through copy.
 */
package sk.o2.ocr.ui.documentreview

internal object DocumentConfirmProcessingUpdate : Update<DocumentReviewViewModel.State> {
    override fun DocumentReviewViewModel.State.update() = copy(
        reviewState = ReviewState.Processing
    )
}
