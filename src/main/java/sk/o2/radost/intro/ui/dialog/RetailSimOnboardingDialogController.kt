package sk.o2.radost.intro.ui.dialog

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.base.di.Graph
import sk.o2.base.viewmodel.ViewModel
import sk.o2.radost.base.ui.compose.BaseComposeBottomSheetController
import sk.o2.radost.intro.ui.dialog.di.RetailSimOnboardingDialogControllerGraph

/**
 * Bottom sheet that is its own navigator and reports a screen view to analytics.
 */
class RetailSimOnboardingDialogController :
    BaseComposeBottomSheetController<RetailSimOnboardingDialogControllerGraph, RetailSimOnboardingDialogViewModel>(),
    RetailSimOnboardingDialogNavigator,
    Analytics.TracksScreenView {

    /**
     * Shares the analytics group with the interrupted-activation dialog.
     */
    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup(
        name = "Aktivovať SIMku",
        group = "tutorial",
    )

    @Composable
    override fun composeContent(vm: ViewModel) {
        RetailSimDialog(vm as RetailSimOnboardingDialogViewModel)
    }

    /**
     * Passes itself as the controller the view model acts on.
     */
    override fun createViewModel(graph: Graph): ViewModel {
        val retailSimOnboardingDialogViewModelFactory =
            (graph as RetailSimOnboardingDialogControllerGraph).retailSimOnboardingDialogViewModelFactory
        return RetailSimOnboardingDialogViewModel(
            retailSimOnboardingDialogViewModelFactory.dispatcherProvider,
            retailSimOnboardingDialogViewModelFactory.analytics,
            this,
        )
    }

    override fun graphClass(): KClass<RetailSimOnboardingDialogControllerGraph> =
        RetailSimOnboardingDialogControllerGraph::class

    @Composable
    fun RetailSimDialog(vm: RetailSimOnboardingDialogViewModel) {
        RetailSimOnboardingDialogScreen(vm)
    }
}
