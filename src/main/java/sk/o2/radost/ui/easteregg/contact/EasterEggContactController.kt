package sk.o2.radost.ui.easteregg.contact

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.SimpleDialogController
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.ui.easteregg.contact.di.EasterEggContactControllerGraph

@Suppress("MemberVisibilityCanBePrivate")
class EasterEggContactController :
    BaseComposeController<EasterEggContactControllerGraph, EasterEggContactViewModel>(),
    EasterEggContactNavigator, Analytics.TracksScreenView, SimpleDialogController.Listener {

    /**
     * Screen views are reported under the fixed Slovak title and the easteregg group.
     */
    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup {
        return Analytics.ScreenNameAndGroup(
            screenName = "Ak vyhráš, my sa ozveme",
            analyticsGroup = "easteregg",
        )
    }

    @Composable
    override fun Content(model: EasterEggContactViewModel) {
        EasterEggContactScreen(model)
    }

    /**
     * Button ids other than 1 are ignored.
     */
    override fun onDialogButtonClick(buttonId: Int) {
        when (buttonId) {
            1 -> {
                E.x()
            }
        }
    }

    /**
     * Starts from State(false, null, false) and hands the view model this controller, which
     * implements the navigator interface.
     */
    override fun createViewModel(graph: EasterEggContactControllerGraph): EasterEggContactViewModel {
        val factory = graph.easterEggContactViewModelFactory
        return EasterEggContactViewModel(
            EasterEggContactViewModel.State(false, null, false),
            factory.dispatcherProvider,
            factory.subscriberRepository,
            factory.easterEggRepository,
            factory.analytics,
            this
        )
    }

    override fun graphClass(): KClass<EasterEggContactControllerGraph> = EasterEggContactControllerGraph::class
}
