/*
 * Holds the instructions screen's controller and permission requester so the action classes can
 * reach them. Its State carries no data, and one shared initial instance seeds BaseViewModel.
 */
package sk.o2.radost.order.barcodescanner

import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.systempermissions.requester.ControllerSystemPermissionRequester

class BarcodeScannerInstructionsViewModel(
    dispatcherProvider: DispatcherProviderImpl,

    val controller: BarcodeScannerInstructionsController,
    val permissionRequester: ControllerSystemPermissionRequester,
) : BaseViewModel<BarcodeScannerInstructionsViewModel.State>(
    initialState = State.initial,
    dispatcherProvider = dispatcherProvider
) {

    class State {
        companion object {
            val initial = State()
        }
    }
}
