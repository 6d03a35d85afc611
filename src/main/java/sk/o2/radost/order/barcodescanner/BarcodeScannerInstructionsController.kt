/*
 * Shows the scanner instructions in Compose and, after a camera permission request, routes to
 * either the live scanner or the result screen. The view model gets this controller as its
 * navigator, together with a permission requester bound to it. The request outcome returns through
 * onRequestPermissionsResult, which picks the destination.
 */
package sk.o2.radost.order.barcodescanner

import android.os.Bundle
import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.order.barcodescanner.di.BarcodeScannerInstructionsControllerGraph
import sk.o2.systempermissions.requester.ControllerSystemPermissionRequester
import sk.o2.systempermissions.requester.SystemPermissionRequester

class BarcodeScannerInstructionsController :
  BaseComposeController<
    BarcodeScannerInstructionsControllerGraph,
    BarcodeScannerInstructionsViewModel
  >(),
    Analytics.TracksScreenView,
    BarcodeScannerInstructionsNavigator {
  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Counts as granted only when the request code is PERMISSION_CAMERA and allGranted accepts the
    // results. Any other code or a denial opens the result screen instead.
    navigateAfterPermission(
      permissionsGranted = requestCode == PERMISSION_CAMERA && SystemPermissionRequester.allGranted(grantResults)
    )
  }

  override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup {
    return Analytics.ScreenNameAndGroup("SIMku už mám!", "order")
  }

  @Composable
  override fun composeContent(viewModel: BarcodeScannerInstructionsViewModel) {
    ScreenContent(viewModel)
  }

  override fun createViewModel(
    parentGraph: BarcodeScannerInstructionsControllerGraph
  ): BarcodeScannerInstructionsViewModel {
    val viewModelFactory = parentGraph.barcodeScannerInstructionsViewModelFactory
    return BarcodeScannerInstructionsViewModel(
      dispatcherProvider = viewModelFactory.dispatcherProvider,
      controller = this,
      permissionRequester =
        ControllerSystemPermissionRequester(controller = this),
    )
  }

  override val parentGraph = BarcodeScannerInstructionsControllerGraph::class

  @Composable
  private fun ScreenContent(model: BarcodeScannerInstructionsViewModel) {
    BarcodeScannerInstructionsScreen(model)
  }

  // Both branches push with a fade transaction, so this controller stays below the new screen on
  // the back stack.
  internal fun navigateAfterPermission(permissionsGranted: Boolean) {
    router.pushController(
      if (permissionsGranted) {
        fadeTransaction(BarcodeScannerController())
      } else {
        // The denied path opens the result screen with an empty Bundle and no barcode, unlike the
        // scanner path, which passes the scanned string.
        fadeTransaction(BarcodeScannerResultController(Bundle()))
      }
    )
  }
}
