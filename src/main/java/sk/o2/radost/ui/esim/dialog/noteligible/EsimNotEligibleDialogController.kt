/*
 * Shows the eSIM-not-supported notice as a Compose bottom sheet and reports a screen view to
 * analytics. createViewModel builds the view model from the graph's factory, with an empty URL
 * state, an intent helper bound to this controller, and the controller itself. composeContent
 * renders the screen through renderScreen. The screen reads the URL from the view model's state
 * and opens it with the helper, or uses the controller to dismiss.
 */
package sk.o2.radost.ui.esim.dialog.noteligible

import androidx.compose.runtime.Composable

import sk.o2.analytics.Analytics
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.base.ui.compose.BaseComposeBottomSheetController
import sk.o2.radost.ui.esim.dialog.noteligible.di.EsimNotEligibleDialogControllerGraph

class EsimNotEligibleDialogController : BaseComposeBottomSheetController<EsimNotEligibleDialogControllerGraph,
    EsimNotEligibleDialogViewModel>(), Analytics.TracksScreenView, EsimNotEligibleNavigator {
    @Composable
    override fun composeContent(model: EsimNotEligibleDialogViewModel) {
        renderScreen(model = model)
    }

    override fun createViewModel(graph: EsimNotEligibleDialogControllerGraph): EsimNotEligibleDialogViewModel {
        val factory = graph.esimNotEligibleDialogViewModelFactory

        return EsimNotEligibleDialogViewModel(
            state = EsimNotEligibleDialogViewModel.State(null),
            dispatcherProvider = factory.dispatcherProvider,
            urlsRepository = factory.urlsRepository,
            intentHelper = ControllerIntentHelper(this),
            controller = this
        )
    }

    override val parentGraph = EsimNotEligibleDialogControllerGraph::class
    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup = Analytics.ScreenNameAndGroup(
        screen = "Ojoj, tvoj mobil nepodporuje eSIM",
        contentGroup = "order"
    )

    @Composable
    internal fun renderScreen(model: EsimNotEligibleDialogViewModel) {
        EsimNotEligibleDialogScreen(
            model = model
        )
    }
}
