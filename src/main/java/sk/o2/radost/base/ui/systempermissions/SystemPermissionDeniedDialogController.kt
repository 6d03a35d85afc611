/*
 * Shows the camera-permission-denied bottom sheet with Compose rather than a view layout. The base
 * controller is given parentGraph, passes the resolved graph to createViewModel, and renders
 * composeContent with the resulting model. The view model receives an intent helper built on this
 * controller and the controller itself, so its click handlers can open settings and dismiss this
 * dialog.
 */
package sk.o2.radost.base.ui.systempermissions

import androidx.compose.runtime.Composable

import sk.o2.analytics.Analytics
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.base.ui.compose.BaseComposeBottomSheetController
import sk.o2.radost.base.ui.systempermissions.di.SystemPermissionDeniedDialogControllerGraph

class SystemPermissionDeniedDialogController :
    BaseComposeBottomSheetController<SystemPermissionDeniedDialogControllerGraph, SystemPermissionDeniedDialogViewModel>(),
    Analytics.TracksScreenView,
    SystemPermissionDeniedNavigator {

    @Composable
    override fun composeContent(model: SystemPermissionDeniedDialogViewModel) {
        Content(model)
    }

    override fun createViewModel(graph: SystemPermissionDeniedDialogControllerGraph): SystemPermissionDeniedDialogViewModel {
        val factory = graph.systemPermissionDeniedDialogViewModelFactory
        return SystemPermissionDeniedDialogViewModel(
            dispatcherProvider = factory.dispatcherProvider,
            intentHelper = ControllerIntentHelper(this),
            controller = this,
        )
    }

    /**
     * The graph class the base controller resolves and passes to createViewModel.
     */
    override val parentGraph = SystemPermissionDeniedDialogControllerGraph::class

    @Composable
    fun Content(model: SystemPermissionDeniedDialogViewModel) {
        PermissionDeniedDialogScreen(model)
    }

    /**
     * Uses the same screen name and group as CameraPermissionsDialogController.
     */
    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup(
        screen = "Hjústn, máme problém. Aby si mohol pokračovať, musíš tejto appke udeliť povolenie pre využívanie fotoaparátu.",
        contentGroup = "order",
    )
}
