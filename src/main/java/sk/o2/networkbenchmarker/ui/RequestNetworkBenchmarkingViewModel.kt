/*
 * Backs a screen that asks the user to allow network benchmarking. The screen closes as soon as
 * the benchmarker reports any state other than NOT_REQUESTED. It also closes after permissions are
 * granted and benchmarking is enabled.
 */
package sk.o2.networkbenchmarker.ui

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.networkbenchmarker.NetworkBenchmarker
import sk.o2.radost.user.dashboard.networkbenchmarker.RequestNetworkBenchmarkingController
import sk.o2.systempermissions.requester.ControllerSystemPermissionRequester

class RequestNetworkBenchmarkingViewModel(
    dispatcherProvider: DispatcherProviderImpl,
    val networkBenchmarker: NetworkBenchmarker,
    val controller: RequestNetworkBenchmarkingController,
    val permissionRequester: ControllerSystemPermissionRequester
) : BaseViewModel<RequestNetworkBenchmarkingViewModel.State>(State, dispatcherProvider) {

    /**
     * A single stateless object, so the view model exposes no changing UI state.
     */
    object State

    override fun setup() {
        scope.launch {
            // The collection runs for as long as the view model's scope lives, so a state change
            // made elsewhere also closes the screen.
            networkBenchmarker.state.filter { it != NetworkBenchmarker.State.NOT_REQUESTED }.collect {
                controller.close()
            }
        }
    }

    /** The location and phone-state permissions were granted: benchmarking starts and the screen closes. */
    fun permissionsGranted() {
        networkBenchmarker.enable()
        controller.close()
    }
}
