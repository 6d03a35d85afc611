/*
 * Hosts the eSIM explanation as a bottom sheet and reports a fixed screen name and content group
 * for screen-view tracking. parentGraph names the graph type handed to createViewModel, whose
 * factory supplies the dispatcher provider, and composeContent draws the dialog from the resulting
 * view model.
 */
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

    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup =
        Analytics.ScreenNameAndGroup(
            screen = "Čo je to eSIM?",
            contentGroup =  "registration",
        )

    override fun createViewModel(parentGraph: EsimInfoDialogControllerGraph): EsimInfoDialogViewModel =
        with(parentGraph.eSimInfoDialogViewModelFactory) {
            // The controller passes itself in, so the view model can dismiss this sheet.
            EsimInfoDialogViewModel(
                dispatcherProvider = dispatcherProvider,
                controller = this@EsimInfoDialogController,
            )
        }

    @Composable
    override fun composeContent(viewModel: EsimInfoDialogViewModel) {
        EsimInfoDialogScreen(model = viewModel)
    }
}
