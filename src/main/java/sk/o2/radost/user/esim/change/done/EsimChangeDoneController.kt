/*
 * Hosts the screen shown after an eSIM change finishes. The controller builds its view model from
 * the dependency graph, renders that model through Compose and reports a screen view to analytics.
 * It passes itself into the view model, and the screen's actions use it from there to reach the
 * router.
 */
package sk.o2.radost.user.esim.change.done

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.base.di.Graph
import sk.o2.base.viewmodel.ViewModel
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.user.esim.change.done.di.EsimChangeDoneControllerGraph

class EsimChangeDoneController :
    BaseComposeController<EsimChangeDoneControllerGraph, EsimChangeDoneViewModel>(), EsimChangeDoneNavigator,
    Analytics.TracksScreenView {

    /**
     * Both values are fixed, so every view of this screen reports the same screen and content
     * group pair.
     */
    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup {
        return Analytics.ScreenNameAndGroup(
            screen = "Vyšlo to!",
            contentGroup = "esim_change"
        )
    }

    @Composable
    override fun composeContent(viewModel: EsimChangeDoneViewModel) {
        Content(viewModel)
    }

    /**
     * The state starts with no PUK code, and the view model fills it when the repository emits.
     * This controller is passed last so the open-next action can navigate through it.
     */
    override fun createViewModel(parentGraph: EsimChangeDoneControllerGraph): EsimChangeDoneViewModel {
        val factory = parentGraph.esimChangeDoneViewModelFactory
        return EsimChangeDoneViewModel(
            EsimChangeDoneViewModel.State(null),
            factory.dispatcherProvider,
            factory.clipboardHelper,
            factory.subscriberEsimManualInstallRepository,
            factory.inAppNotificationsStore,
            this
        )
    }

    /**
     * Names the graph class whose instance createViewModel receives as parentGraph.
     */
    override val parentGraph: KClass<EsimChangeDoneControllerGraph> =
        EsimChangeDoneControllerGraph::class

    @Composable
    fun Content(model: EsimChangeDoneViewModel) {
        EsimChangeDoneScreen(
            model = model
        )
    }
}
