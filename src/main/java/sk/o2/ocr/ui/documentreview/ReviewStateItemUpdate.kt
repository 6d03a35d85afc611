/*
 * A state reducer that sets the review data to a copy of the captured data with the field updates
 * applied.
 */
package sk.o2.ocr.ui.documentreview

import sk.o2.ocr.data.model.documentreview.DocumentReviewData

internal class ReviewStateItemUpdate(private val data: DocumentReviewData, private val updates: Map<String, String>) :
    (DocumentReviewViewModel.State) -> DocumentReviewViewModel.State {
    override fun invoke(state: DocumentReviewViewModel.State): DocumentReviewViewModel.State {
        // Starts from the constructor's data, not state.data, so edits held only in the current
        // state are not carried over.
        return state.copy(data = data.withFields(updates))
    }
}
