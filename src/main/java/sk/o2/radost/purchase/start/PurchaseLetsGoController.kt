/*
 * Hosts the purchase start screen: it builds the view model from its dependency graph, draws it
 * through PurchaseLetsGoScreen and reports a screen view to analytics. It also handles the camera
 * permission result by retrying the proceed step or showing a denial dialog.
 */
package sk.o2.radost.purchase.start

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.purchase.start.di.PurchaseLetsGoControllerGraph
import sk.o2.systempermissions.requester.ControllerSystemPermissionRequester
import sk.o2.systempermissions.requester.SystemPermissionRequester

/**
 * Purchase "let's go" controller
 */
class PurchaseLetsGoController :
    BaseComposeController<PurchaseLetsGoControllerGraph, PurchaseLetsGoViewModel>(),
    PurchaseLetsGoNavigator,
    Analytics.TracksScreenView {

    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup("Poďme na to!", "order")

    @Composable
    override fun composeContent(viewModel: PurchaseLetsGoViewModel) {
        composeScreen(viewModel)
    }

    /**
     * The graph factory supplies most dependencies, while the intent helper, the permission
     * requester and the final argument are all bound to this controller.
     */
    override fun createViewModel(graph: PurchaseLetsGoControllerGraph): PurchaseLetsGoViewModel {
        val factory = graph.purchaseLetsGoViewModelFactory
        return PurchaseLetsGoViewModel(
            factory.dispatcherProvider,
            factory.urlsRepository,
            ControllerIntentHelper(this),
            ControllerSystemPermissionRequester(this),
            factory.onboardingFlowRepository,
            factory.faceRecoStarter,
            factory.analytics,
            factory.errorDetailsMapper,
            this,
        )
    }

    override val parentGraph = PurchaseLetsGoControllerGraph::class

    @Composable
    fun composeScreen(model: PurchaseLetsGoViewModel) {
        PurchaseLetsGoScreen(model)
    }

    /**
     * Only request code 123 with every grant accepted calls onProceedClick again; any other
     * outcome pushes the dialog under the camera_permission_denied_dialog tag via pushDialogOnce.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val model = viewModel
        // 123 is the camera permission request code
        if (requestCode == 123 && SystemPermissionRequester.allGranted(grantResults)) {
            model.onProceedClick()
            return
        }
        router.pushDialogOnce("camera_permission_denied_dialog", PurchaseStartDialogFactory(1, this))
    }
}
