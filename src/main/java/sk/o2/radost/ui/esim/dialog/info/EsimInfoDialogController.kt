package sk.o2.radost.ui.esim.dialog.info

import androidx.compose.runtime.Composable

import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeBottomSheetController
import sk.o2.radost.ui.esim.dialog.info.di.EsimInfoDialogControllerGraph

class EsimInfoDialogController :
    BaseComposeBottomSheetController<EsimInfoDialogControllerGraph, EsimInfoDialogViewModel>(),
    EsimInfoDialogNavigator,
    Analytics.TracksScreenView{
    override val parentGraph = EsimInfoDialogControllerGraph::class

    /**
     * Built fresh on each read; the name is the Slovak dialog title.
     */
    override val screenNameAndGroup: Analytics.ScreenNameAndGroup
        get() = Analytics.ScreenNameAndGroup(
            name = "Čo je to eSIM?",
            group =  "registration",
        )

    /**
     * Passes this controller in, so the view model can dismiss the sheet through it.
     */
    override fun createViewModel(graph: EsimInfoDialogControllerGraph): EsimInfoDialogViewModel =
        with(graph.eSimInfoDialogViewModelFactory) {
            EsimInfoDialogViewModel(
                dispatcherProvider = dispatcherProvider,
                controller = this@EsimInfoDialogController,
            )
        }

    @Composable
    override fun Content(model: EsimInfoDialogViewModel) {
        EsimInfoDialogScreen(model = model)
    }
}
