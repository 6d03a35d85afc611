package sk.o2.radost.order.barcodescanner

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class SimSerialNumberChangedReference(viewModel: BarcodeScannerResultViewModel) : FunctionReferenceImpl(1, viewModel, BarcodeScannerResultViewModel::class.java, "simSerialNumberChanged", "simSerialNumberChanged(Ljava/lang/String;)V", 8), Function1<String, Unit> {
    override fun invoke(p1: String) {
        simSerialNumberChanged(p1)
    }

    fun simSerialNumberChanged(p0: String) {
        val viewModel = this.receiver as BarcodeScannerResultViewModel
        // There is no equality check here, unlike the PUK path. Every change goes to the view
        // model.
        viewModel.simSerialNumberChanged(p0)
    }
}
