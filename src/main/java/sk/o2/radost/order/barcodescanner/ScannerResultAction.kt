/*
 * The receiver must match kind, or the cast throws ClassCastException. For example, kind 2 with a
 * State copies it with scannedSerialNumber set to transactionId.
 */
package sk.o2.radost.order.barcodescanner

import sk.o2.analytics.Analytics

/** One of several analytics-params or state updates, picked by [kind]. */
class ScannerResultAction(
    private val transactionId: String,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(receiver: Any?): Any =
        when (kind) {
            // Kind 0 mutates the params in place and returns Unit rather than a new value.
            0 -> {
                (receiver as Analytics.Params).put("result", transactionId)
                Unit
            }
            1 -> (receiver as BarcodeScannerResultViewModel.State).copy(serialNumberInput = transactionId)
            2 -> (receiver as BarcodeScannerResultViewModel.State).copy(scannedSerialNumber = transactionId)
            3 -> (receiver as BarcodeScannerResultViewModel.State).copy(errorMessage = transactionId)
            else -> BarcodeScannerViewModel.State(transactionId)
        }
}
