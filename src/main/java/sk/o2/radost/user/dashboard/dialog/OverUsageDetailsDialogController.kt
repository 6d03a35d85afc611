/*
 * Bottom-sheet controller for over-usage details. It takes its view model factory from
 * OverUsageDetailsDialogControllerGraph, builds the view model with a zeroed starting state, and
 * renders OverUsageDetailsDialogScreen with it. The view model is handed the controller itself as
 * its controller argument, next to the factory's dispatcher provider and repositories. openPayment
 * pushes a payment dialog onto the router through pushDialogOnce under the "payment" tag, and the
 * controller reports a screen name and group for analytics.
 */
package sk.o2.radost.user.dashboard.dialog

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.base.Uninitialized
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.base.ui.compose.BaseComposeBottomSheetController
import sk.o2.radost.user.dashboard.Dashboard
import sk.o2.radost.user.dashboard.dialog.di.OverUsageDetailsDialogControllerGraph

class OverUsageDetailsDialogController :
    BaseComposeBottomSheetController<OverUsageDetailsDialogControllerGraph, OverUsageDetailsDialogViewModel>(),
    OverUsageDetailsDialogControllerNavigator,
    Analytics.TracksScreenView {

    /**
     * This is the KClass of the graph interface whose factory createViewModel reads its
     * dependencies from.
     */
    override val parentGraph = OverUsageDetailsDialogControllerGraph::class
    /**
     * Starting state before any data arrives: zero amount, NORMAL level, nothing processing, no
     * details yet; the details fetch starts as Uninitialized.
     */
    override fun createViewModel(parentGraph: OverUsageDetailsDialogControllerGraph) = with(parentGraph.overUsageDetailsDialogViewModelFactory) {
        OverUsageDetailsDialogViewModel(
            state = OverUsageDetailsDialogViewModel.State(
                amount = 0.0,
                level = Dashboard.OverUsageTile.Level.NORMAL,
                isProcessing = false,
                isGlobalProcessing = false,
                details = null,
                signal = Uninitialized,
            ),
            dispatcherProvider = dispatcherProvider,
            controller = this@OverUsageDetailsDialogController,
            paymentTransactionsRepository = paymentTransactionsRepository,
            globalProcessingRepository = globalProcessingRepository,
        )
    }

    /**
     * The screen name is used exactly as written and grouped under "dashboard" for screen-view
     * tracking through Analytics.TracksScreenView.
     */
    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup("Nad rámec", "dashboard")

    @Composable
    override fun composeContent(viewModel: OverUsageDetailsDialogViewModel) {
        // All UI is delegated to OverUsageDetailsDialogScreen, and the controller holds no view
        // state of its own.
        OverUsageDetailsDialogScreen(viewModel)
    }

    /** The pay button: the payment sheet of the dashboard's debt card, on the main router. */
    fun openPayment() {
        router.pushDialogOnce(tag = "payment") { controllerRegistry.providePaymentDialogController(false) }
    }
}
