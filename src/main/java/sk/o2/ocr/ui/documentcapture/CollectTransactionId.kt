/*
 * Copies each emitted transaction id into the view model's transactionId state, including null
 * values.
 */
package sk.o2.ocr.ui.documentcapture

import kotlinx.coroutines.flow.Flow

private suspend fun collectTransactionId(flow: Flow<String?>, viewModel: DocumentCaptureViewModel) {
  flow.collect { value ->
    viewModel.setState { copy(transactionId = value) }
  }
}
