package sk.o2.radost.user.dashboard.dialog

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.base.Uninitialized
import sk.o2.radost.base.ui.compose.BaseComposeBottomSheetController
import sk.o2.radost.user.dashboard.Dashboard
import sk.o2.radost.user.dashboard.dialog.di.OverUsageDetailsDialogControllerGraph

/**
 * Acts as its own navigator and reports a screen view under the name and group below.
 */
internal class OverUsageDetailsDialogController :
    BaseComposeBottomSheetController<OverUsageDetailsDialogControllerGraph, OverUsageDetailsDialogViewModel>(),
    OverUsageDetailsDialogControllerNavigator,
    Analytics.TracksScreenView {

    /**
     * The graph type the base controller uses to obtain the view model factory.
     */
    override val parentGraphClass = OverUsageDetailsDialogControllerGraph::class
    /**
     * Starting state before any data arrives: zero balance, NORMAL level, no overlay or
     * information section. Debts start as Uninitialized rather than as an empty collection.
     */
    override fun createViewModel(graph: OverUsageDetailsDialogControllerGraph) = with(graph.overUsageDetailsDialogViewModelFactory) {
        OverUsageDetailsDialogViewModel(
            state = OverUsageDetailsDialogViewModel.State(
                currentBalance = 0.0,
                level = Dashboard.OverUsageTile.Level.NORMAL,
                showGlobalProcessingOverlay = false,
                showInformationSection = false,
                evoInformation = null,
                debts = Uninitialized,
            ),
            dispatcherProvider = dispatcherProvider,
            navigator = this@OverUsageDetailsDialogController,
            paymentTransactionsRepository = paymentTransactionsRepository,
            globalProcessingRepository = globalProcessingRepository,
        )
    }

    /**
     * Changing either string changes how this screen is identified in analytics.
     */
    override val screenNameAndGroup get() = Analytics.ScreenNameAndGroup("Nad rámec", "dashboard")

    @Composable
    override fun renderContent(model: OverUsageDetailsDialogViewModel) {
        OverUsageDetailsDialogScreen(model)
    }
}
