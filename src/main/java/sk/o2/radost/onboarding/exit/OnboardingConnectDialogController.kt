/*
 * Hosts the contact-us bottom sheet. The secondary constructor stores a source screen and an
 * optional event name in the bundle. createViewModel reads them back and builds the view model
 * from the graph's factory, using an onboarding flow and a chat launcher made for this controller,
 * with the controller passed as navigator. composeContent draws the connect screen over that view
 * model.
 */
package sk.o2.radost.onboarding.exit

import android.os.Bundle
import sk.o2.base.android.putEnum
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
     * The keys are the exit dialog's, so the connect dialog reports under the same source screen.
     */
    constructor(
        exitVia: OnboardingExitSourceScreen,
        overriddenEventName: String?,
    ) : this(Bundle().apply {
        putEnum("exit_via", exitVia)
        putString("overridden_event_name", overriddenEventName)
    })

    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup("Spoj sa s nami", "order")

    @Composable
    override fun composeContent(viewModel: OnboardingConnectViewModel) {
        viewModel.OnboardingConnectDialogScreen()
    }

    override fun createViewModel(parentGraph: OnboardingConnectControllerGraph): OnboardingConnectViewModel {
        // The enum comes back as an int index into entries; a missing key reads as -1 and falls
        // back to NONE.
        val sourceScreen = args.getInt("exit_via", -1)
            .takeIf { it >= 0 }
            ?.let { OnboardingExitSourceScreen.entries[it] }
            ?: OnboardingExitSourceScreen.NONE
        val contextEvent = args.getString("overridden_event_name")

        val factory = parentGraph.onboardingConnectViewModelFactory
        // The two middle arguments start as null and false. With validation Pending, the screen
        // keeps its send button disabled until a number validates.
        return OnboardingConnectViewModel(
            OnboardingConnectViewModel.State(sourceScreen, contextEvent, null, false, ValidatorStatus.Pending),
            factory.dispatcherProvider,
            factory.flowFactory.createOnboardingFlow(this),
            factory.onboardingRepository,
            factory.chatLauncherFactory.createLauncher(this),
            this,
            factory.analytics,
        )
    }
}
