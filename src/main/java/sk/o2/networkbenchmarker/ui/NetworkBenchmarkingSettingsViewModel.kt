package sk.o2.networkbenchmarker.ui

import kotlinx.coroutines.launch
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.base.viewmodel.ErrorDetails
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.intent.ControllerIntentHelper
import sk.o2.networkbenchmarker.NetworkBenchmarker
import sk.o2.systempermissions.requester.SystemPermissionRequester

/**
 * The network measurement switch in the consent settings. Switching on needs the location and
 * phone state permissions; when they are denied for good, the app's system settings open.
 */
class NetworkBenchmarkingSettingsViewModel(
    dispatcherProvider: DispatcherProvider,
    val networkBenchmarker: NetworkBenchmarker,
    val systemPermissionRequester: SystemPermissionRequester,
    private val intentHelper: ControllerIntentHelper,
    private val navigator: NetworkBenchmarkingSettingsNavigator,
    private val errorDetails: () -> ErrorDetails,
) : BaseViewModel<NetworkBenchmarkingSettingsViewModel.State>(State(enabled = false), dispatcherProvider) {

    override fun setup() {
        scope.launch {
            networkBenchmarker.state.collect { benchmarkerState ->
                reduce { it.copy(enabled = benchmarkerState == NetworkBenchmarker.State.ENABLED) }
            }
        }
    }

    fun backClicked() {
        navigator.goBack()
    }

    fun permissionsGranted() {
        networkBenchmarker.enable()
    }

    /** [shouldNavigateElsewhere]: the system will not ask again, so the app's settings open. */
    fun permissionsDenied(shouldNavigateElsewhere: Boolean) {
        if (shouldNavigateElsewhere) intentHelper.openAppDetailsSettings()
    }

    data class State(val enabled: Boolean)
}
