package sk.o2.radost.intro.ui.dialog

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.base.di.Graph
import sk.o2.base.viewmodel.ViewModel
import sk.o2.radost.base.ui.compose.BaseComposeBottomSheetController
import sk.o2.radost.intro.ui.dialog.di.OnboardingInterruptedDialogControllerGraph

/**
 * Bottom sheet for an unfinished activation. It is its own navigator and reports a screen view to
 * analytics.
 */
class OnboardingInterruptedDialogController :
    BaseComposeBottomSheetController<OnboardingInterruptedDialogControllerGraph, OnboardingInterruptedDialogViewModel>(),
    OnboardingInterruptedDialogNavigator,
    Analytics.TracksScreenView {

    /**
     * These strings identify the screen in analytics. The group matches the retail SIM dialog's.
     */
    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup(
        name = "Aktivovať SIMku - nedokončená aktivácia",
        group = "tutorial",
    )

    @Composable
    override fun composeContent(vm: ViewModel) {
        OnboardingInterruptedDialog(vm as OnboardingInterruptedDialogViewModel)
    }

    /**
     * Passes itself in so the view model can dismiss the sheet and reach its router.
     */
    override fun createViewModel(graph: Graph): ViewModel {
        val onboardingInterruptedDialogViewModelFactory =
            (graph as OnboardingInterruptedDialogControllerGraph).onboardingInterruptedDialogViewModelFactory
        return OnboardingInterruptedDialogViewModel(
            onboardingInterruptedDialogViewModelFactory.dispatcherProvider,
            onboardingInterruptedDialogViewModelFactory.analytics,
            this,
        )
    }

    override fun graphClass(): KClass<OnboardingInterruptedDialogControllerGraph> =
        OnboardingInterruptedDialogControllerGraph::class

    @Composable
    fun OnboardingInterruptedDialog(vm: OnboardingInterruptedDialogViewModel) {
        OnboardingInterruptedDialogScreen(vm)
    }
}
