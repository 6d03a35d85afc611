/*
 * Shows a bottom sheet whose single action leads to the alternative onboarding login, and reports
 * it as a screen view in the tutorial content group. parentGraph names the graph type whose
 * factory createViewModel reads. From that factory it builds the view model with the dispatcher
 * provider and analytics, plus this controller. composeContent then draws the screen for that view
 * model.
 */
package sk.o2.radost.intro.ui.dialog

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeBottomSheetController
import sk.o2.radost.intro.ui.dialog.di.OnboardingInterruptedDialogControllerGraph

class OnboardingInterruptedDialogController :
    BaseComposeBottomSheetController<OnboardingInterruptedDialogControllerGraph, OnboardingInterruptedDialogViewModel>(),
    OnboardingInterruptedDialogNavigator,
    Analytics.TracksScreenView {

    /**
     * The screen name and content group are fixed strings sent with the screen view.
     */
    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup(
        screen = "Aktivovať SIMku - nedokončená aktivácia",
        contentGroup = "tutorial",
    )

    @Composable
    override fun composeContent(viewModel: OnboardingInterruptedDialogViewModel) {
        OnboardingInterruptedDialog(viewModel)
    }

    /**
     * Passing this controller in lets the view model dismiss the sheet and push onto its router,
     * which ties the view model to this concrete class.
     */
    override fun createViewModel(parentGraph: OnboardingInterruptedDialogControllerGraph): OnboardingInterruptedDialogViewModel {
        val onboardingInterruptedDialogViewModelFactory = parentGraph.onboardingInterruptedDialogViewModelFactory
        return OnboardingInterruptedDialogViewModel(
            onboardingInterruptedDialogViewModelFactory.dispatcherProvider,
            onboardingInterruptedDialogViewModelFactory.analytics,
            this,
        )
    }

    override val parentGraph = OnboardingInterruptedDialogControllerGraph::class

    @Composable
    fun OnboardingInterruptedDialog(vm: OnboardingInterruptedDialogViewModel) {
        OnboardingInterruptedDialogScreen(vm)
    }
}
