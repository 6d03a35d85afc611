package sk.o2.radost.user.roaming.search

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.user.roaming.search.di.RoamingSearchControllerGraph

internal class RoamingSearchController :
    BaseComposeController<RoamingSearchControllerGraph, RoamingSearchViewModel>(),
    RoamingSearchNavigator,
    Analytics.TracksScreenView {

    /**
     * Screen name and group reported to analytics when this screen is viewed.
     */
    override val screenNameAndGroup
        get() = Analytics.ScreenNameAndGroup("Vyber krajinu", "roaming")
    override val defaultParentGraph
        get() = RoamingSearchControllerGraph::class

    /**
     * Starts with an empty query and empty lists. The controller passes itself last so the screen
     * can reach its router.
     */
    override fun createViewModel(graph: RoamingSearchControllerGraph): RoamingSearchViewModel {
        val factory = graph.roamingSearchViewModelFactory
        return RoamingSearchViewModel(
            RoamingSearchViewModel.State("", emptyList(), emptyList()),
            factory.roamingRepository,
            factory.dispatcherProvider,
            factory.analytics,
            this
        )
    }

    @Composable
    override fun showContent(viewModel: RoamingSearchViewModel) {
        RoamingSearchScreen(viewModel)
    }
}
