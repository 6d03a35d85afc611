/*
 * Hosts the Zone 1 roaming screen as a Compose controller that reports its analytics screen name
 * and renders RoamingZone1Screen. It builds its view model from RoamingZone1ControllerGraph's
 * factory and the country name argument, and passes itself as the navigator. The other two state
 * fields start as null.
 */
package sk.o2.radost.user.roaming.zone1

import android.os.Bundle
import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.user.roaming.zone1.di.RoamingZone1ControllerGraph
import kotlin.reflect.KClass

class RoamingZone1Controller(bundle: Bundle) :
    BaseComposeController<RoamingZone1ControllerGraph, RoamingZone1ViewModel>(bundle),
    RoamingZone1Navigator, Analytics.TracksScreenView {

    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup =
        Analytics.ScreenNameAndGroup("Zóna 1", "roaming")

    override val parentGraph: KClass<RoamingZone1ControllerGraph> get() = RoamingZone1ControllerGraph::class

    @Composable
    override fun composeContent(model: RoamingZone1ViewModel) {
        RoamingZone1Screen(model)
    }

    override fun createViewModel(graph: RoamingZone1ControllerGraph): RoamingZone1ViewModel {
        // If the country name argument is missing, view model creation fails with
        // IllegalStateException rather than showing a screen without a title.
        val countryName = args.getString("KEY_ROAMING_COUNTRY_NAME", null)
            ?: throw IllegalStateException("No country name")
        val factory = graph.roamingZone1ViewModelFactory
        return RoamingZone1ViewModel(
            RoamingZone1ViewModel.State(countryName, null, null),
            factory.dispatcherProvider,
            factory.roamingRepository,
            factory.subscriberRepository,
            factory.tariffRepository,
            factory.analytics,
            this,
        )
    }
}
