/*
 * Adds each non-null transaction id from the flow as a transaction_id property on the user action,
 * when one exists.
 */
package sk.o2.ocr.ui.documentcapture

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

private suspend fun reportTransactionId(flow: Flow<String?>, viewModel: DocumentCaptureViewModel) {
  flow.filterNotNull().collect { transactionId -> viewModel.userAction?.addProperty("transaction_id", transactionId) }
}
