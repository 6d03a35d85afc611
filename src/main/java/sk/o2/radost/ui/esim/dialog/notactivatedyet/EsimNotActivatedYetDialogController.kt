package sk.o2.radost.ui.esim.dialog.notactivatedyet

import androidx.compose.runtime.Composable

import sk.o2.analytics.Analytics
import sk.o2.base.di.Graph
import sk.o2.base.viewmodel.ViewModel
import sk.o2.radost.base.ui.compose.BaseComposeBottomSheetController
import sk.o2.radost.ui.esim.dialog.notactivatedyet.di.EsimNotActivatedYetControllerGraph

class EsimNotActivatedYetDialogController : BaseComposeBottomSheetController<EsimNotActivatedYetControllerGraph,
    EsimNotActivatedYetViewModel>(), Analytics.TracksScreenView, EsimNotActivatedYetNavigator {
    @Composable
    override fun composeContent(model: ViewModel) {
        // The cast holds only because createViewModel always returns an
        // EsimNotActivatedYetViewModel; changing that type makes this line throw.
        renderScreen(model = model as EsimNotActivatedYetViewModel)
    }

    override fun createViewModel(graph: Graph): ViewModel {
        // Assumes the graph passed in implements parentGraphClass; any other graph throws
        // ClassCastException here.
        val factory = (graph as EsimNotActivatedYetControllerGraph).esimNotActivatedYetViewModelFactory

        return EsimNotActivatedYetViewModel(
            dispatcherProvider = factory.dispatcherProvider,
            controller = this
        )
    }

    override val parentGraphClass = EsimNotActivatedYetControllerGraph::class
    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup = Analytics.ScreenNameAndGroup(
        screenName = "Prebieha aktivácia",
        screenGroup = "order"
    )

    @Composable
    internal fun renderScreen(model: EsimNotActivatedYetViewModel) {
        EsimNotActivatedYetScreen(
            model = model
        )
    }
}
