/*
 * Hosts the await-MSISDN screen. It builds the view model from its graph's factory, renders the
 * Compose screen with it, reports a fixed analytics screen name and routes a dialog retry to card
 * registration.
 */
package sk.o2.radost.awaitmsisdn

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.radost.awaitmsisdn.di.AwaitMsisdnControllerGraph
import sk.o2.radost.base.ui.cardregistration.CardNotRegisteredYetDialogListener
import sk.o2.radost.base.ui.compose.BaseComposeController

class AwaitMsisdnController : BaseComposeController<AwaitMsisdnControllerGraph, AwaitMsisdnViewModel>(), CardNotRegisteredYetDialogListener, AwaitMsisdnNavigator, Analytics.TracksScreenView {

    @Composable
    override fun composeContent(viewModel: AwaitMsisdnViewModel) {
        AwaitMsisdnScreen(viewModel)
    }

    /**
     * A retry from the card-not-registered dialog re-runs card registration on the view model.
     */
    override fun onRetry() {
        viewModel.registerCard()
    }

    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup = Analytics.ScreenNameAndGroup("Hotovo, teraz potvr\u010f e-mail!", "order")

    override fun createViewModel(parentGraph: AwaitMsisdnControllerGraph): AwaitMsisdnViewModel {
        val awaitMsisdnViewModelFactory = parentGraph.awaitMsisdnViewModelFactory
        // The initial state is a false flag and three nulls; the reducer later fills processing,
        // MSISDN, TUID and SIM serial through copy. The controller itself is passed to the chat
        // launcher and onboarding flow factories.
        return AwaitMsisdnViewModel(
            state = AwaitMsisdnViewModel.State(false, null, null, null),
            dispatcherProvider = awaitMsisdnViewModelFactory.dispatcherProvider,
            onboardingRepository = awaitMsisdnViewModelFactory.onboardingRepository,
            controller = this,
            chatLauncher = awaitMsisdnViewModelFactory.unauthorizedChatLauncherFactory.createLauncher(this),
            onboardingFlow = awaitMsisdnViewModelFactory.onboardingFlowFactory.createOnboardingFlow(this),
        )
    }

    override val parentGraph: KClass<AwaitMsisdnControllerGraph>
        get() = AwaitMsisdnControllerGraph::class
}
