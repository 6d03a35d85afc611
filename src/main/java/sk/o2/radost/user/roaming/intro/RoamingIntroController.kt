/*
 * Hosts the roaming intro Compose screen as a bottom-navigation tab that reports screen views to
 * analytics. createViewModel builds the view model from the factory on the intro controller graph,
 * and composeContent renders RoamingIntroScreen bound to that view model. Reselecting the tab
 * turns into a scroll-to-top event in the view-model state.
 */
package sk.o2.radost.user.roaming.intro

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.compose.stateevents.StateEvent
import sk.o2.conductor.util.BottomNavChild
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.user.roaming.intro.di.RoamingIntroControllerGraph
import kotlin.reflect.KClass

class RoamingIntroController :
    BaseComposeController<RoamingIntroControllerGraph, RoamingIntroViewModel>(), RoamingIntroNavigator,
    BottomNavChild,
    Analytics.TracksScreenView {
    override val parentGraph: KClass<RoamingIntroControllerGraph> get() = RoamingIntroControllerGraph::class

    override fun onTabSelected() {}
    override fun onTabReselected() {
        // Reselecting the tab raises the one-shot scroll-to-top event; first selection changes
        // nothing.
        viewModel.reduce { it.copy(scrollToTopEvent = StateEvent.Triggered) }
    }

    @Composable
    override fun composeContent(viewModel: RoamingIntroViewModel) {
        renderScreen(viewModel)
    }

    @Composable
    fun renderScreen(viewModel: RoamingIntroViewModel) {
        RoamingIntroScreen(
            model = viewModel
        )
    }

    /**
     * Builds the view model from the graph's factory, alongside an intent helper bound to this
     * controller and the controller itself as the last argument.
     */
    override fun createViewModel(graph: RoamingIntroControllerGraph): RoamingIntroViewModel {
        val factory = graph.roamingIntroViewModelFactory
        // Starts with a consumed event, so nothing fires until a tab reselection, and with null
        // and false for the other two fields.
        return RoamingIntroViewModel(
            RoamingIntroViewModel.State(StateEvent.Consumed, null, false),
            factory.dispatcherProvider,
            factory.urlsRepository,
            ControllerIntentHelper(this),
            factory.easterEggRepository,
            this,
        )
    }

    /**
     * The screen name and group are constant and do not depend on view-model state.
     */
    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup =
        Analytics.ScreenNameAndGroup("Kam cestuješ?", "roaming")
}
