/*
 * Shows the consent self-care screen in a Compose bottom sheet that cannot be cancelled.
 * createViewModel builds the view model from the factory in ConsentSelfCareDialogControllerGraph,
 * and composeContent draws the screen from that view model.
 */
package sk.o2.radost.user.dashboard.consent

import android.view.View
import androidx.compose.runtime.Composable
import sk.o2.consent.ui.ConsentSelfCareNavigator
import sk.o2.consent.ui.ConsentSelfCareViewModel
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.base.ui.compose.BaseComposeBottomSheetController
import sk.o2.radost.user.dashboard.consent.di.ConsentSelfCareDialogControllerGraph
import sk.o2.radost.user.dashboard.consent.di.ConsentSelfCareViewModelFactory
import sk.o2.text.Texts

class ConsentSelfCareDialogController :
    BaseComposeBottomSheetController<ConsentSelfCareDialogControllerGraph, ConsentSelfCareViewModel>(),
    ConsentSelfCareNavigator {

    @Composable
    override fun composeContent(viewModel: ConsentSelfCareViewModel) {
        ConsentSelfCareDialogScreen(viewModel)
    }

    override val parentGraph = ConsentSelfCareDialogControllerGraph::class

    override fun createViewModel(parentGraph: ConsentSelfCareDialogControllerGraph): ConsentSelfCareViewModel {
        val consentSelfCareViewModelFactory: ConsentSelfCareViewModelFactory =
            parentGraph.consentSelfCareViewModelFactory
        // The controller passes itself twice: once wrapped in ControllerIntentHelper, and once as
        // the ConsentSelfCareNavigator it implements, so the view model's navigation calls land on
        // this class.
        return ConsentSelfCareViewModel(
            ConsentSelfCareViewModel.State(false, false, null, null),
            consentSelfCareViewModelFactory.dispatcherProvider,
            Texts.getText(R.string.consent_self_care_link),
            consentSelfCareViewModelFactory.urlDao,
            consentSelfCareViewModelFactory.consentSender,
            ControllerIntentHelper(this),
            this,
            consentSelfCareViewModelFactory.clock
        )
    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        // Both the controller's flag and the dialog's own setting are turned off, because the
        // dialog may already exist; when dialog is null, only isCancelable is set.
        isCancelable = false
        dialog?.setCancelable(false)
    }
}
