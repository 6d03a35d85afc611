/*
 * Hosts the extra-SIM notice as a Compose bottom sheet. It builds ExtraSimViewModel from the
 * graph's factory and passes itself in as the controller, then draws ExtraSimScreen from that
 * model. It also reports a fixed screen name under the dashboard content group.
 */
package sk.o2.radost.settings.extrasim

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeBottomSheetController
import sk.o2.radost.settings.extrasim.di.ExtraSimControllerGraph

class ExtraSimController
    : BaseComposeBottomSheetController<ExtraSimControllerGraph, ExtraSimViewModel>(), ExtraSimNavigator, Analytics.TracksScreenView {
    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup(
        screen = "Pozor, musíme ťa odhlásiť!",
        contentGroup = "dashboard",
    )

    @Composable
    override fun composeContent(viewModel: ExtraSimViewModel) = renderContent(model = viewModel)

    override fun createViewModel(parentGraph: ExtraSimControllerGraph): ExtraSimViewModel =
        ExtraSimViewModel(
            dispatcherProvider = parentGraph.extraSimViewModelFactory.dispatcherProvider,
            controller = this,
        )

    override val parentGraph = ExtraSimControllerGraph::class

    @Composable
    fun renderContent(model: ExtraSimViewModel) {
        model.ExtraSimScreen()
    }

    // The target controller implements this to learn that the user chose Continue;
    // ExtraSimViewModel casts targetController to this type.
    interface Listener {
        fun onContinue()
    }
}
