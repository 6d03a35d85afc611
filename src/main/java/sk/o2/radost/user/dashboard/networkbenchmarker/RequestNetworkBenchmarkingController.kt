/*
 * Hosts the screen that asks the user to turn on network benchmarking. It builds the view model
 * from the graph's factory and passes itself in as the navigator the view model closes through and
 * as the host for permission requests. Permission results are forwarded with the view model's
 * permissionsGranted callback, and leaving with back turns benchmarking off first.
 */
package sk.o2.radost.user.dashboard.networkbenchmarker

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.networkbenchmarker.ui.RequestNetworkBenchmarkingNavigator
import sk.o2.networkbenchmarker.ui.RequestNetworkBenchmarkingViewModel
import sk.o2.networkbenchmarker.ui.handlePermissionResult
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.user.dashboard.networkbenchmarker.di.RequestNetworkBenchmarkingControllerGraph
import sk.o2.systempermissions.requester.ControllerSystemPermissionRequester

class RequestNetworkBenchmarkingController : BaseComposeController<RequestNetworkBenchmarkingControllerGraph, RequestNetworkBenchmarkingViewModel>(),
    RequestNetworkBenchmarkingNavigator {

    override val parentGraph: KClass<RequestNetworkBenchmarkingControllerGraph>
        get() = RequestNetworkBenchmarkingControllerGraph::class

    /**
     * The dispatcher provider and benchmarker come from the factory, but the controller supplies
     * itself, so the view model's close() and its permission requests both lead back to this
     * instance.
     */
    override fun createViewModel(parentGraph: RequestNetworkBenchmarkingControllerGraph): RequestNetworkBenchmarkingViewModel {
        val viewModelFactory = parentGraph.requestNetworkBenchmarkingViewModelFactory

        return RequestNetworkBenchmarkingViewModel(
            dispatcherProvider = viewModelFactory.dispatcherProvider,
            networkBenchmarker = viewModelFactory.networkBenchmarker,
            controller = this,
            permissionRequester = ControllerSystemPermissionRequester(this)
        )
    }

    @Composable
    override fun composeContent(viewModel: RequestNetworkBenchmarkingViewModel) {
        ScreenContent(viewModel)
    }

    @Composable
    fun ScreenContent(model: RequestNetworkBenchmarkingViewModel) {
        RequestNetworkBenchmarkingControllerScreen(model)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The base class handles the result first. handlePermissionResult then gets the view
        // model's permissionsGranted reference and a toggle handler bound to this controller as
        // its callbacks.
        handlePermissionResult(requestCode,grantResults, permissions,viewModel::permissionsGranted, RequestNetworkBenchmarkingToggleHandler(this))
    }

    override fun handleBack(): Boolean {
        // Back acts like "Not now": benchmarking is disabled before the default back handling
        // runs.
        viewModel.networkBenchmarker.disable()
        return super.handleBack()
    }

    override fun close() {
        router.popController(this)
    }
}
