package sk.o2.radost.order.barcodescanner

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

class PukCodeChangedReference(viewModel: BarcodeScannerResultViewModel) : FunctionReferenceImpl(1, viewModel, BarcodeScannerResultViewModel::class.java, "pukCodeChanged", "pukCodeChanged(Ljava/lang/String;)V", 8), Function1<String, Unit> {
    override fun invoke(p1: String) {
        pukCodeChanged(p1)
    }

    fun pukCodeChanged(p0: String) {
        val viewModel = this.receiver as BarcodeScannerResultViewModel
        // An unchanged value returns early, so a repeated callback neither rewrites state nor
        // launches another coroutine.
        if (viewModel.state.value.pukCode == p0) return

        // State is updated before the coroutine starts, so the field shows the new text at once.
        viewModel.reduce { it.copy(pukCode = p0) }

        viewModel.viewModelScope.launch {
            viewModel.pukCodeChangedCoroutine(p0)
        }
    }
}
