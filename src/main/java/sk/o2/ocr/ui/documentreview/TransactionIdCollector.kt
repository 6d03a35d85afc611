/*
 * Stores each new transaction id in view model state and, when an id is present, starts loading
 * its document review.
 */
package sk.o2.ocr.ui.documentreview

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class TransactionIdCollector(private val viewModel: DocumentReviewViewModel): FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        viewModel.setState(TransactionIdUpdate(value))
        // The id is read back from state after the update, so a null id only clears state and
        // loads nothing.
        val transactionId = viewModel.state.value.transactionId
        // Loading is launched in viewModelScope so that collection goes on without waiting for it
        // to finish.
        if (transactionId != null) {
            // Reload the review data whenever a transaction id is present
            viewModel.viewModelScope.launch { viewModel.getDocumentReview(transactionId) }
        }
    }
}
