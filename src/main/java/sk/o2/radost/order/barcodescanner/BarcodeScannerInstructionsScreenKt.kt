/*
 * Connects the instructions content to its view model by wrapping the model in new continue and
 * back action objects on each call.
 */
package sk.o2.radost.order.barcodescanner

import androidx.compose.runtime.Composable

@Composable
internal fun BarcodeScannerInstructionsComposable(
    model: BarcodeScannerInstructionsViewModel
) {
    BarcodeScannerInstructionsContent(
        onContinue = RequestCameraPermissionAction(model),
        onBack = PopBarcodeScannerInstructionsAction(model)
    )
}
