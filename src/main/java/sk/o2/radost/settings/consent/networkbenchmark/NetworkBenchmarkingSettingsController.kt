/*
 * Hosts the network benchmarking settings screen in a controller that builds its view model from
 * the graph's factory and also serves as that view model's navigator. Permission results that
 * reach the controller first go through the base handling, then to handlePermissionResult together
 * with the view model's granted and denied callbacks. goBack pops this controller from the router.
 */
package sk.o2.radost.settings.consent.networkbenchmark

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.base.viewmodel.ErrorDetails
import sk.o2.radost.base.R
import sk.o2.text.Texts
import sk.o2.intent.ControllerIntentHelper
import sk.o2.networkbenchmarker.ui.NetworkBenchmarkingSettingsNavigator
import sk.o2.networkbenchmarker.ui.NetworkBenchmarkingSettingsViewModel
import sk.o2.networkbenchmarker.ui.handlePermissionResult
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.settings.consent.networkbenchmark.di.NetworkBenchmarkingSettingsControllerGraph
import sk.o2.systempermissions.requester.ControllerSystemPermissionRequester

class NetworkBenchmarkingSettingsController :
    BaseComposeController<NetworkBenchmarkingSettingsControllerGraph, NetworkBenchmarkingSettingsViewModel>(), NetworkBenchmarkingSettingsNavigator, Analytics.TracksScreenView {

    /**
     * The graph type this view model is built from; createViewModel receives an instance of it and
     * reads the factory from it.
     */
    override val parentGraph = NetworkBenchmarkingSettingsControllerGraph::class

    /**
     * Reported for screen-view tracking; the screen name is a fixed literal, not a resource
     * string, and the group is dashboard.
     */
    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup("Zlepšovanie Example siete", "dashboard")

    override fun createViewModel(parentGraph: NetworkBenchmarkingSettingsControllerGraph): NetworkBenchmarkingSettingsViewModel {
        val factory = parentGraph.networkBenchmarkingSettingsViewModelFactory
        // This controller serves as both the navigator and the source for the permission requester
        // and the intent helper. Dispatcher and benchmarker come from the graph's factory. The
        // last argument builds a fresh ErrorDetails (the unexpected-error texts) on each call.
        return NetworkBenchmarkingSettingsViewModel(
            factory.dispatcherProvider,
            factory.networkBenchmarker,
            ControllerSystemPermissionRequester(this),
            ControllerIntentHelper(this),
            this,
            { ErrorDetails(Texts.getText(R.string.error_title_unexpected), Texts.getText(R.string.error_content_unexpected)) }
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The base class handles the result first, and then the same result is passed on, so both
        // paths see every permission response.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Note the argument order here: grant results come before the permission names, unlike in
        // the override's own parameters.
        handlePermissionResult(
            requestCode,
            grantResults,
            permissions,
            viewModel::permissionsGranted,
            viewModel::permissionsDenied
        )
    }

    @Composable
    override fun composeContent(viewModel: NetworkBenchmarkingSettingsViewModel) {
        // The screen reads the view model's state and calls back into it for back navigation and
        // for toggling.
        NetworkBenchmarkingSettingsScreen(model = viewModel)
    }

    /**
     * Navigator callback: pops only this controller, whatever else is on the router's stack.
     */
    override fun goBack() {
        router.popController(this)
    }
}
