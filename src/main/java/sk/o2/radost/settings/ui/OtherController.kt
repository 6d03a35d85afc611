/*
 * Hosts the Other tab of the bottom navigation. It renders OtherScreen from an OtherViewModel,
 * which it builds from the values held by OtherControllerGraph's factory and from itself. Tab
 * reselection, dialog callbacks and eSIM requests arrive here. They are turned into view model
 * calls or pushes on the parent router. The analytics screen name and group are fixed strings.
 */
package sk.o2.radost.settings.ui

import android.os.Build
import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.conductor.util.BottomNavChild
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.base.ui.SimpleDialogController
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.settings.extrasim.ExtraSimController
import sk.o2.radost.settings.ui.di.OtherControllerGraph

class OtherController :
    BaseComposeController<OtherControllerGraph, OtherViewModel>(),
    BottomNavChild,
    OtherNavigator,
    ExtraSimController.Listener,
    SimpleDialogController.Listener,
    Analytics.TracksScreenView {

    @Composable
    override fun composeContent(viewModel: OtherViewModel) {
        renderScreen(viewModel)
    }

    @Composable
    fun renderScreen(viewModel: OtherViewModel) {
        OtherScreen(viewModel)
    }

    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup =
        Analytics.ScreenNameAndGroup(
            screen = "Nastavenia",
            contentGroup = "dashboard"
        )

    /**
     * Selecting the tab needs no action; only a reselection does something.
     */
    override fun onTabSelected() {
    }

    override fun onTabReselected() {
        // A second tap on the tab that is already selected sends ScrollToTopReducer to the view
        // model.
        viewModel.reduce(ScrollToTopReducer)
    }

    override val parentGraph get() = OtherControllerGraph::class
    /**
     * The controller goes in twice: once wrapped in ControllerIntentHelper to launch intents, and
     * once as controller itself. The view model starts from a default State.
     */
    override fun createViewModel(parentGraph: OtherControllerGraph) = parentGraph.otherViewModelFactory.run {
        OtherViewModel(
            initialState = OtherViewModel.State(),
            dispatcherProvider = dispatcherProvider,
            subscriberRepository = subscriberRepository,
            urlsRepository = urlsRepository,
            authRepository = authRepository,
            quasaVel = quasaVel,
            languageResolver = languageResolver,
            controllerIntentHelper = ControllerIntentHelper(this@OtherController),
            analytics = analytics,
            localeProvider = localeProvider,
            tariffRepository = tariffRepository,
            paymentTransactionsRepository = paymentTransactionsRepository,
            controller = this@OtherController,
        )
    }

    override fun onContinue() {
        // This listener callback hands logout and the move to onboarding entirely to the view
        // model.
        viewModel.logoutUserAndNavigateIntoOnboarding()
    }

    override fun onPrimaryButtonClicked(requestCode: Int) {
        // The per-app language settings screen exists only from Android 13 (API 33), so on older
        // versions the click does nothing. requestCode is not checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ControllerIntentHelper(this).openAppLocaleSettings()
        }
    }

    // Shows the eSIM change for the given flag (true: the line runs on an eSIM already) on the
    // parent controller's router, with a fade.
    fun selectTab(local: Boolean) {
        // If the controller has no parent or router, the safe calls skip the push.
        parentController?.router?.pushController(fadeTransaction(controllerRegistry.provideEsimStartChangeController(local)))
    }
}
