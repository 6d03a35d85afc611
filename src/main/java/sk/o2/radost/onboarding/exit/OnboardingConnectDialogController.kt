package sk.o2.radost.onboarding.exit

import android.os.Bundle
import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.radost.base.OnboardingExitSourceScreen
import sk.o2.radost.base.ui.compose.BaseComposeBottomSheetController
import sk.o2.radost.onboarding.exit.di.OnboardingConnectControllerGraph
import sk.o2.validation.ValidatorStatus

internal class OnboardingConnectDialogController(bundle: Bundle) :
    BaseComposeBottomSheetController<OnboardingConnectControllerGraph, OnboardingConnectViewModel>(bundle),
    Analytics.TracksScreenView,
    OnboardingConnectNavigator {

    override val parentGraph = OnboardingConnectControllerGraph::class

    /**
     * Same "order" group as the exit dialog for screen-view tracking.
     */
    override val screenNameAndGroup = Analytics.ScreenNameAndGroup("Spoj sa s nami", "order")

    @Composable
    override fun composeContent(vm: OnboardingConnectViewModel) {
        sk.o2.radost.onboarding.exit.OnboardingConnectDialogScreen()
    }

    override fun createViewModel(graph: OnboardingConnectControllerGraph): OnboardingConnectViewModel {
        // Keys must match the strings OnboardingExitDialogController writes. A missing or negative
        // value falls back to NONE, and an ordinal beyond entries throws.
        val sourceScreen = args.getInt("exit_via", -1)
            .takeIf { it >= 0 }
            ?.let { OnboardingExitSourceScreen.entries[it] }
            ?: OnboardingExitSourceScreen.NONE
        val contextEvent = args.getString("overridden_event_name")

        val factory = graph.onboardingConnectViewModelFactory
        // The null, false and Pending values start the dialog empty. Pending keeps confirm
        // disabled until validation reports Valid.
        return OnboardingConnectViewModel(
            OnboardingConnectViewModel.State(sourceScreen, contextEvent, null, false, ValidatorStatus.Pending),
            factory.dispatcherProvider,
            factory.chatLauncherFactory.create(this),
            factory.callbackRepository,
            factory.errorHandlerFactory.create(this),
            this,
            factory.analytics,
        )
    }
}
