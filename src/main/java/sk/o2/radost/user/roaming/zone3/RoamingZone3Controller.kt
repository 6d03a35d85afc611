/*
 * Hosts the zone 3 roaming screen as a Compose-based controller. It reports a fixed analytics
 * screen name, names the graph interface that supplies its dependencies, and builds the view model
 * from that graph's factory plus the country name passed in its arguments bundle.
 * RoamingZone3Screen then renders the view model.
 */
package sk.o2.radost.user.roaming.zone3

import android.os.Bundle
import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.user.roaming.zone3.di.RoamingZone3ControllerGraph
import kotlin.reflect.KClass

class RoamingZone3Controller(bundle: Bundle) :
    BaseComposeController<RoamingZone3ControllerGraph, RoamingZone3ViewModel>(bundle),
    RoamingZone3Navigator,
    Analytics.TracksScreenView {
    /**
     * Reported through Analytics.TracksScreenView as screen "Zóna 3" in group "roaming", whatever
     * country is shown.
     */
    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup(
        "Zóna 3",
        "roaming",
    )

    /**
     * The graph type the base class works with; createViewModel receives an instance of it.
     */
    override val parentGraph: KClass<RoamingZone3ControllerGraph> get() = RoamingZone3ControllerGraph::class

    @Composable
    override fun composeContent(model: RoamingZone3ViewModel) {
        RoamingZone3Screen(model)
    }

    /**
     * Runs with the graph of the declared type. It takes only the dispatcher provider, the roaming
     * repository and analytics from the factory.
     */
    override fun createViewModel(graph: RoamingZone3ControllerGraph): RoamingZone3ViewModel {
        // The bundle must carry KEY_ROAMING_COUNTRY_NAME. If it is missing, error throws an
        // IllegalStateException, and no view model is created.
        val countryName = args.getString(KEY_ROAMING_COUNTRY_NAME)
            ?: error("No country name")
        val factory = graph.roamingZone3ViewModelFactory
        // The initial State holds only the country name read above, with a null and an empty list
        // for the other fields. The controller passes itself as the view model's navigator.
        return RoamingZone3ViewModel(
            RoamingZone3ViewModel.State(countryName, null, emptyList()),
            factory.dispatcherProvider,
            factory.roamingRepository,
            this,
            factory.analytics,
        )
    }
}
