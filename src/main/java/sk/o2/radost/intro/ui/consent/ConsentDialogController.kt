package sk.o2.radost.intro.ui.consent

import androidx.compose.runtime.Composable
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

    @Composable
    override fun composeContent(viewModel: ConsentViewModel) {
        ConsentDialog(vm = viewModel)
    }

    /**
     * Starts from a state with all three flags false and both optional values null. This
     * controller is passed twice: to ControllerIntentHelper and as the navigator.
     */
    override fun createViewModel(parentGraph: ConsentDialogControllerGraph): ConsentViewModel {
        val consentViewModelFactory = parentGraph.consentViewModelFactory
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
     * Closes this sheet first, then forwards the dismissal to the target controller, but only when it
     * is a ConsentNavigator.
     */
    override fun onDismiss() {
        dismissDialog()

        val controller = targetController
        (controller as? ConsentNavigator)?.onDismiss()
    }

    /**
     * Closes this sheet, then tells the controller that opened it that the consents were saved.
     */
    override fun onConsentsConfirmed() {
        dismissDialog()
        (targetController as? ConsentNavigator)?.onConsentsConfirmed()
    }

    override val parentGraph = ConsentDialogControllerGraph::class

    @Composable
    fun ConsentDialog(vm: ConsentViewModel) {
        ConsentScreen(vm)
    }
}
