/*
 * Hosts the eSIM code-entry screen. createViewModel builds the view model from the graph's factory
 * and an initial state, and composeContent draws EsimInsertCodeScreen from that view model.
 */
package sk.o2.radost.user.esim.change.insertcode

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.compose.stateevents.StateEvent
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.user.esim.change.insertcode.di.EsimInsertCodeControllerGraph

class EsimInsertCodeController : BaseComposeController<EsimInsertCodeControllerGraph, EsimInsertCodeViewModel>(),
    Analytics.TracksScreenView, EsimInsertCodeNavigator {

    /**
     * Names this screen for screen-view analytics and files it under the esim_change content
     * group.
     */
    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup =
        Analytics.ScreenNameAndGroup(
            screen = "Zadaj kód",
            contentGroup = "esim_change",
        )

    override val parentGraph = EsimInsertCodeControllerGraph::class

    override fun createViewModel(parentGraph: EsimInsertCodeControllerGraph): EsimInsertCodeViewModel = with(parentGraph) {
        val factory = esimInsertCodeViewModelFactory
        EsimInsertCodeViewModel(
            EsimInsertCodeViewModel.State(
                isProcessing = false,
                email = "",
                simInput = emptySimInput,
                pinValidationMessage = null,
                inputClearedEvent = StateEvent.Consumed,
                firstInputFocusRequestEvent = StateEvent.Triggered,
            ),
            factory.dispatcherProvider,
            factory.subscriberRepository,
            factory.esimChangeRepository,
            this@EsimInsertCodeController,
        )
    }

    @Composable
    override fun composeContent(viewModel: EsimInsertCodeViewModel) {
        Content(viewModel)
    }

    @Composable
    fun Content(model: EsimInsertCodeViewModel) {
        EsimInsertCodeScreen(model)
    }
}
