package sk.o2.radost.order.barcodescanner

import androidx.camera.core.ImageProxy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.view.CameraOverlayProperties
import sk.o2.radost.order.barcodescanner.processing.BarcodeProcessorImpl

/**
 * The scanner screen's model: each camera frame goes through [barcodeProcessor], and the first
 * barcode read inside the viewfinder becomes [State.barcode], which the controller hands to the
 * result screen.
 */
class BarcodeScannerViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val barcodeProcessor: BarcodeProcessorImpl,
) : BaseViewModel<BarcodeScannerViewModel.State>(initialState, dispatcherProvider) {

    /** The camera's analysis frames are delivered on this dispatcher. */
    val analyzerDispatcher: CoroutineDispatcher = dispatcherProvider.default

    data class State(val barcode: String?)

    fun updateState(reducer: (State) -> State) {
        reduce(reducer)
    }

    /** Reads one frame; the processor closes it. */
    fun processImage(image: ImageProxy, overlayProperties: CameraOverlayProperties?) {
        scope.launch {
            val barcode = barcodeProcessor.process(image, overlayProperties) ?: return@launch
            reduce { it.copy(barcode = barcode) }
        }
    }
}
