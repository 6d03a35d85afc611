/*
 * Shows the retail SIM onboarding bottom sheet and reports it as a screen view in the tutorial
 * content group. createViewModel reads the factory from RetailSimOnboardingDialogControllerGraph,
 * the type named by parentGraph. It builds the view model from the factory's dispatcher provider
 * and analytics, plus this controller. composeContent draws RetailSimOnboardingDialogScreen
 * through the RetailSimDialog wrapper.
 */
package sk.o2.radost.intro.ui.dialog

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeBottomSheetController
import sk.o2.radost.intro.ui.dialog.di.RetailSimOnboardingDialogControllerGraph

class RetailSimOnboardingDialogController :
    BaseComposeBottomSheetController<RetailSimOnboardingDialogControllerGraph, RetailSimOnboardingDialogViewModel>(),
    RetailSimOnboardingDialogNavigator,
    Analytics.TracksScreenView {

    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup(
        screen = "Aktivovať SIMku",
        contentGroup = "tutorial",
    )

    @Composable
    override fun composeContent(viewModel: RetailSimOnboardingDialogViewModel) {
        RetailSimDialog(viewModel)
    }

    /**
     * The view model receives this controller directly, so it depends on this concrete class.
     */
    override fun createViewModel(parentGraph: RetailSimOnboardingDialogControllerGraph): RetailSimOnboardingDialogViewModel {
        val retailSimOnboardingDialogViewModelFactory = parentGraph.retailSimOnboardingDialogViewModelFactory
        return RetailSimOnboardingDialogViewModel(
            retailSimOnboardingDialogViewModelFactory.dispatcherProvider,
            retailSimOnboardingDialogViewModelFactory.analytics,
            this,
        )
    }

    override val parentGraph = RetailSimOnboardingDialogControllerGraph::class

    @Composable
    fun RetailSimDialog(vm: RetailSimOnboardingDialogViewModel) {
        RetailSimOnboardingDialogScreen(vm)
    }
}
