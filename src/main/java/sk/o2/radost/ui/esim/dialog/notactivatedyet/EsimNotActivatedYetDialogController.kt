/*
 * Shows the not-yet-activated eSIM notice as a Compose bottom sheet and reports a screen view to
 * analytics. createViewModel builds the view model from the graph's factory. composeContent passes
 * it through renderScreen to EsimNotActivatedYetScreen. The view model keeps a reference to this
 * controller, so the screen's close callback can reach the controller through it.
 */
package sk.o2.radost.ui.esim.dialog.notactivatedyet

import androidx.compose.runtime.Composable

import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeBottomSheetController
import sk.o2.radost.ui.esim.dialog.notactivatedyet.di.EsimNotActivatedYetControllerGraph

class EsimNotActivatedYetDialogController : BaseComposeBottomSheetController<EsimNotActivatedYetControllerGraph,
    EsimNotActivatedYetViewModel>(), Analytics.TracksScreenView, EsimNotActivatedYetNavigator {
    @Composable
    override fun composeContent(viewModel: EsimNotActivatedYetViewModel) {
        renderScreen(model = viewModel)
    }

    override fun createViewModel(parentGraph: EsimNotActivatedYetControllerGraph): EsimNotActivatedYetViewModel {
        val factory = parentGraph.esimNotActivatedYetViewModelFactory

        return EsimNotActivatedYetViewModel(
            dispatcherProvider = factory.dispatcherProvider,
            controller = this
        )
    }

    override val parentGraph = EsimNotActivatedYetControllerGraph::class
    /**
     * The screen name and the order content group used for screen-view tracking.
     */
    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup = Analytics.ScreenNameAndGroup(
        screen = "Prebieha aktivácia",
        contentGroup = "order"
    )

    @Composable
    internal fun renderScreen(model: EsimNotActivatedYetViewModel) {
        EsimNotActivatedYetScreen(
            model = model
        )
    }
}
