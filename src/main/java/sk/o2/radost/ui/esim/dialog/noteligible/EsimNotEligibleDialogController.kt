package sk.o2.radost.ui.esim.dialog.noteligible

import androidx.compose.runtime.Composable

import sk.o2.analytics.Analytics
import sk.o2.base.di.Graph
import sk.o2.base.viewmodel.ViewModel
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.base.ui.compose.BaseComposeBottomSheetController
import sk.o2.radost.ui.esim.dialog.noteligible.di.EsimNotEligibleDialogControllerGraph

class EsimNotEligibleDialogController : BaseComposeBottomSheetController<EsimNotEligibleDialogControllerGraph,
    EsimNotEligibleDialogViewModel>(), Analytics.TracksScreenView, EsimNotEligibleNavigator {
    @Composable
    override fun composeContent(model: ViewModel) {
        // The cast holds only while createViewModel returns an EsimNotEligibleDialogViewModel.
        renderScreen(model = model as EsimNotEligibleDialogViewModel)
    }

    override fun createViewModel(graph: Graph): ViewModel {
        // Throws ClassCastException if the graph passed in does not implement parentGraphClass.
        val factory = (graph as EsimNotEligibleDialogControllerGraph).esimNotEligibleDialogViewModelFactory

        return EsimNotEligibleDialogViewModel(
            state = EsimNotEligibleDialogViewModel.State(null),
            dispatcherProvider = factory.dispatcherProvider,
            urlsRepository = factory.urlsRepository,
            intentHelper = ControllerIntentHelper(this),
            controller = this
        )
    }

    override val parentGraphClass = EsimNotEligibleDialogControllerGraph::class
    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup = Analytics.ScreenNameAndGroup(
        screenName = "Ojoj, tvoj mobil nepodporuje eSIM",
        screenGroup = "order"
    )

    @Composable
    internal fun renderScreen(model: EsimNotEligibleDialogViewModel) {
        EsimNotEligibleDialogScreen(
            model = model
        )
    }
}
