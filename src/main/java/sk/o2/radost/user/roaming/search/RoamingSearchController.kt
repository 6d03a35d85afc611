/*
 * Builds the roaming country search screen and reports its screen name and group to analytics.
 * createViewModel starts the view model with an empty query and empty lists, hands it dependencies
 * from the graph's factory, and passes this controller in as the navigator.
 */
package sk.o2.radost.user.roaming.search

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.user.roaming.search.di.RoamingSearchControllerGraph
import kotlin.reflect.KClass

class RoamingSearchController :
    BaseComposeController<RoamingSearchControllerGraph, RoamingSearchViewModel>(),
    RoamingSearchNavigator,
    Analytics.TracksScreenView {

    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup("Vyber krajinu", "roaming")
    override val parentGraph: KClass<RoamingSearchControllerGraph>
        get() = RoamingSearchControllerGraph::class

    /**
     * The controller passes itself as the last argument. The screen later reads it back as
     * viewModel.roamingSearchController to get the router for pushes and pops.
     */
    override fun createViewModel(graph: RoamingSearchControllerGraph): RoamingSearchViewModel {
        val factory = graph.roamingSearchViewModelFactory
        return RoamingSearchViewModel(
            RoamingSearchViewModel.State("", emptyList(), emptyList()),
            factory.dispatcherProvider,
            factory.languageResolver,
            factory.roamingRepository,
            this
        )
    }

    @Composable
    override fun composeContent(viewModel: RoamingSearchViewModel) {
        // The Compose content is the search screen, drawn from this view model alone.
        RoamingSearchScreen(viewModel)
    }
}
