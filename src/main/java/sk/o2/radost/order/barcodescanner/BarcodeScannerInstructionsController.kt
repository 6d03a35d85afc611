package sk.o2.radost.order.barcodescanner

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.order.barcodescanner.di.BarcodeScannerInstructionsControllerGraph
import sk.o2.systempermissions.requester.ControllerSystemPermissionRequester
import sk.o2.systempermissions.requester.SystemPermissionRequester
import kotlin.reflect.KClass

class BarcodeScannerInstructionsController :
  BaseComposeController<
    BarcodeScannerInstructionsControllerGraph,
    BarcodeScannerInstructionsViewModel
  >(),
    Analytics.TracksScreenView,
    BarcodeScannerInstructionsNavigator {
  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Every result navigates on. Only request code 123 with all permissions granted opens the
    // scanner; a denial or any other code goes to the result screen without a barcode.
    navigateAfterPermission(
      permissionsGranted = requestCode == 123 && SystemPermissionRequester.allGranted(grantResults)
    )
  }

  override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup {
    return Analytics.ScreenNameAndGroup("SIMku už mám!", "order")
  }

  @Composable
  override fun composeContent(model: BarcodeScannerInstructionsViewModel) {
    ScreenContent(model)
  }

  override fun createViewModel(
    graph: BarcodeScannerInstructionsControllerGraph
  ): BarcodeScannerInstructionsViewModel {
    val viewModelFactory = graph.barcodeScannerInstructionsViewModelFactory
    return BarcodeScannerInstructionsViewModel(
      dispatcherProvider = viewModelFactory.dispatcherProvider,
      navigator = this,
      systemPermissionRequester =
        ControllerSystemPermissionRequester(controller = this),
    )
  }

  override fun getParentGraphClass(): KClass<BarcodeScannerInstructionsControllerGraph> {
    return BarcodeScannerInstructionsControllerGraph::class
  }

  @Composable
  private fun ScreenContent(model: BarcodeScannerInstructionsViewModel) {
    BarcodeScannerInstructionsScreen(model)
  }

  private fun navigateAfterPermission(permissionsGranted: Boolean) {
    router.pushController(
      if (permissionsGranted) {
        BarcodeScannerController().fadeTransaction()
      } else {
        // A null barcode means the result screen starts with no scanned code.
        BarcodeScannerResultController(barcode = null).fadeTransaction()
      }
    )
  }
}
