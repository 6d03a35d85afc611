package sk.o2.radost.intro.ui.consent

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.base.di.Graph
import sk.o2.base.viewmodel.ViewModel
import sk.o2.consent.ui.ConsentNavigator
import sk.o2.consent.ui.ConsentViewModel
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.base.ui.compose.BaseComposeBottomSheetController
import sk.o2.radost.intro.ui.consent.di.ConsentDialogControllerGraph

/**
 * Bottom sheet that hosts ConsentViewModel and serves as its ConsentNavigator.
 */
class ConsentDialogController :
    BaseComposeBottomSheetController<ConsentDialogControllerGraph, ConsentViewModel>(),
    ConsentNavigator {

    /**
     * The cast holds only while createViewModel returns a ConsentViewModel.
     */
    @Composable
    override fun composeContent(vm: ViewModel) {
        ConsentDialog(vm = vm as ConsentViewModel)
    }

    /**
     * Starts from a state with all three flags false and both optional values null. This
     * controller is passed twice: to ControllerIntentHelper and as the navigator.
     */
    override fun createViewModel(graph: Graph): ViewModel {
        val consentViewModelFactory = (graph as ConsentDialogControllerGraph).consentViewModelFactory
        return ConsentViewModel(
            ConsentViewModel.State(false, false, false, null, null),
            consentViewModelFactory.dispatcherProvider,
            consentViewModelFactory.consentSender,
            consentViewModelFactory.urlDao,
            ControllerIntentHelper(this),
            this,
        )
    }

    /**
     * Closes this sheet first, then forwards the dismissal to S()'s result, but only when that
     * result is a ConsentNavigator.
     */
    override fun onDismiss() {
        dismissDialog()

        val controller = S()
        (controller as? ConsentNavigator)?.onDismiss()
    }

    override fun graphClass(): KClass<ConsentDialogControllerGraph> = ConsentDialogControllerGraph::class

    @Composable
    fun ConsentDialog(vm: ConsentViewModel) {
        ConsentDialogScreen(vm)
    }
}
