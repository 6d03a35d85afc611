package sk.o2.radost.order.barcodescanner

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import sk.o2.base.Loading
import sk.o2.base.ext.sanitize
import sk.o2.radost.onboarding.data.Sim

class ConfirmValuesReference(viewModel: BarcodeScannerResultViewModel) : FunctionReferenceImpl(0, viewModel, BarcodeScannerResultViewModel::class.java, "confirmValues", "confirmValues()V", 8), Function0<Unit> {
    override fun invoke() {
        confirmValues()
    }

    fun confirmValues() {
        val viewModel = this.receiver as BarcodeScannerResultViewModel
        val state = viewModel.state.value
        val transactionId = state.transactionId
        // Without a transaction id, confirming does nothing.
        if (transactionId != null) {
            // Confirming again while Loading is ignored, so a double tap does not launch a second
            // request.
            if (state.confirmSignal is Loading) return

            // The serial is sanitized, but the PUK is passed exactly as typed.
            val sim = Sim(state.simSerialNumber.sanitize(), state.pukCode)
            viewModel.viewModelScope.launch {
                viewModel.confirmValuesCoroutine(transactionId, sim)
            }
        }
    }
}
