/*
 * Hosts the exit confirmation bottom sheet. Its bundle carries an optional source screen and an
 * optional event name. createViewModel reads both back, turning an absent screen into NONE, and
 * builds the view model from the graph factory's dispatcher, logouter and analytics, with the
 * controller passed as navigator.
 */
package sk.o2.radost.onboarding.exit

import android.os.Bundle
import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.base.android.putEnum
import sk.o2.radost.base.OnboardingExitSourceScreen
import sk.o2.radost.base.ui.compose.BaseComposeBottomSheetController
import sk.o2.radost.onboarding.exit.di.OnboardingExitControllerGraph

class OnboardingExitDialogController(bundle: Bundle) :
    BaseComposeBottomSheetController<OnboardingExitControllerGraph, OnboardingExitViewModel>(bundle),
    Analytics.TracksScreenView,
    OnboardingExitNavigator {

    companion object {
        /**
         * These strings match the keys the connect dialog writes directly, so both sheets read
         * their arguments the same way.
         */
        private const val KEY_ONBOARDING_EXIT_FROM = "exit_via"
        private const val KEY_OVERRIDDEN_EVENT_NAME = "overridden_event_name"
    }

    override val parentGraph = OnboardingExitControllerGraph::class

    constructor(
        sourceScreen: OnboardingExitSourceScreen?,
        overriddenEventName: String?
    ) : this(Bundle().apply {
        // A null screen writes no key, which createViewModel then reads as -1 and so as NONE.
        if (sourceScreen != null) putEnum(KEY_ONBOARDING_EXIT_FROM, sourceScreen)
        putString(KEY_OVERRIDDEN_EVENT_NAME, overriddenEventName)
    })

    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup("Naozaj chceš skončiť?", "order")

    @Composable
    override fun composeContent(vm: OnboardingExitViewModel) {
        OnboardingExitDialogScreen(vm)
    }

    override fun createViewModel(graph: OnboardingExitControllerGraph): OnboardingExitViewModel {
        // Reads the stored enum as an index into entries, and -1 marks it missing.
        val sourceScreen = args.getInt(KEY_ONBOARDING_EXIT_FROM, -1)
            .takeIf { it >= 0 }
            ?.let { OnboardingExitSourceScreen.entries[it] }
            ?: OnboardingExitSourceScreen.NONE
        val contextEvent = args.getString(KEY_OVERRIDDEN_EVENT_NAME)

        val factory = graph.onboardingExitViewModelFactory
        return OnboardingExitViewModel(
            OnboardingExitViewModel.State(sourceScreen, contextEvent),
            factory.dispatcherProvider,
            factory.onboardingLogouter,
            this,
            factory.analytics,
        )
    }
}
