/*
 * Hosts the consent-management screen as a compose controller. It builds its view model from the
 * factory in ConsentManagementControllerGraph and passes itself as both the navigator and the
 * source of the intent helper. It renders the screen through Content and reports a fixed screen
 * name and group to analytics. Back navigation pops this controller from the router.
 */
package sk.o2.radost.settings.consent.management

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.base.viewmodel.ViewModel
import sk.o2.consent.ui.ConsentManagementNavigator
import sk.o2.consent.ui.ConsentManagementViewModel
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.settings.consent.di.ConsentManagementControllerGraph

internal class ConsentManagementController :
    BaseComposeController<ConsentManagementControllerGraph, ConsentManagementViewModel>(),
    ConsentManagementNavigator,
    Analytics.TracksScreenView {

    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup {
        return Analytics.ScreenNameAndGroup("Aktivity v apke Radosť", "dashboard")
    }

    @Composable
    override fun composeContent(viewModel: ConsentManagementViewModel) {
        Content(model = viewModel)
    }

    /**
     * Apart from the intent helper and navigator, every dependency comes from the graph's factory
     * through with(). The initial State is passed by position, so its argument order must follow
     * State's constructor.
     */
    override fun createViewModel(parentGraph: ConsentManagementControllerGraph): ConsentManagementViewModel =
        with(parentGraph.consentManagementViewModelFactory) {
            ConsentManagementViewModel(
                initialState = ConsentManagementViewModel.State(false, false, true, null),
                dispatcherProvider = dispatcherProvider,
                consentSender = consentSender,
                urlDao = urlDao,
                intentHelper = ControllerIntentHelper(this@ConsentManagementController),
                navigator = this@ConsentManagementController,
                clock = clock
            )
        }

    override val parentGraph: KClass<ConsentManagementControllerGraph> = ConsentManagementControllerGraph::class

    override fun onBack() {
        router.popController(this)
    }

    @Composable
    fun Content(model: ConsentManagementViewModel) {
        ConsentManagementScreen(model)
    }
}
