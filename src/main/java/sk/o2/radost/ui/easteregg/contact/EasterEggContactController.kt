/*
 * Shows the easter-egg contact screen in Compose, reports its analytics screen name and content
 * group, and acts as dialog listener and navigator. createViewModel pulls dependencies from the
 * graph's factory and passes this controller in as the view model's navigator argument.
 */
package sk.o2.radost.ui.easteregg.contact

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.SimpleDialogController
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.ui.easteregg.contact.di.EasterEggContactControllerGraph

@Suppress("MemberVisibilityCanBePrivate")
class EasterEggContactController :
    BaseComposeController<EasterEggContactControllerGraph, EasterEggContactViewModel>(),
    EasterEggContactNavigator, Analytics.TracksScreenView, SimpleDialogController.Listener {

    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup {
        return Analytics.ScreenNameAndGroup(
            screen = "Ak vyhráš, my sa ozveme",
            contentGroup = "easteregg",
        )
    }

    @Composable
    override fun composeContent(viewModel: EasterEggContactViewModel) {
        EasterEggContactScreen(viewModel)
    }

    /**
     * Only dialog id 1 closes the screen by popping this controller; other ids are ignored.
     */
    override fun onSecondaryButtonClicked(id: Int) {
        when (id) {
            1 -> {
                router.popCurrentController()
            }
        }
    }

    override fun createViewModel(parentGraph: EasterEggContactControllerGraph): EasterEggContactViewModel {
        val factory = parentGraph.easterEggContactViewModelFactory
        // Starts from a fixed initial State; this is passed last as the navigator.
        return EasterEggContactViewModel(
            EasterEggContactViewModel.State(false, null, false),
            factory.dispatcherProvider,
            factory.subscriberRepository,
            factory.easterEggRepository,
            factory.analytics,
            this
        )
    }

    override val parentGraph = EasterEggContactControllerGraph::class
}
