/*
 * A state reducer that writes the given transaction id, possibly null, into state and keeps every
 * other field.
 */
package sk.o2.ocr.ui.documentreview

internal class TransactionIdUpdate(private val documentId: String?) :
    (DocumentReviewViewModel.State) -> DocumentReviewViewModel.State {
    override fun invoke(state: DocumentReviewViewModel.State): DocumentReviewViewModel.State {
        return state.copy(transactionId = documentId)
    }
}
