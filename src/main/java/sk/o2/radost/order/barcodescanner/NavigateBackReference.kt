package sk.o2.radost.order.barcodescanner

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class NavigateBackReference(viewModel: BarcodeScannerResultViewModel) : FunctionReferenceImpl(
    0,
    viewModel,
    BarcodeScannerResultViewModel::class.java,
    "onButtonBack", "onButtonBack()V",
    8
), Function0<Unit> {
    override fun invoke() {
        // Back pops this view model's controller from that controller's own router.
        val controller = (receiver as BarcodeScannerResultViewModel).controller
        controller.router.popController(controller)
    }
}
