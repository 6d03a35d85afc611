package sk.o2.radost.user.dashboard.consent

import android.view.View
import androidx.compose.runtime.Composable
import sk.o2.base.di.Graph
import sk.o2.base.viewmodel.ViewModel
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
    override fun Content(model: ConsentSelfCareViewModel) {
        ConsentSelfCareDialogScreen(model)
    }

    override fun getParentGraph() = ConsentSelfCareDialogControllerGraph::class

    override fun createViewModel(graph: Graph): ViewModel {
        // The cast relies on the graph matching getParentGraph; any other graph throws
        // ClassCastException.
        val consentSelfCareViewModelFactory: ConsentSelfCareViewModelFactory =
            (graph as ConsentSelfCareDialogControllerGraph).consentSelfCareViewModelFactory
        // The controller passes itself as navigator, so the view model's navigation calls land
        // here.
        return ConsentSelfCareViewModel(
            ConsentSelfCareViewModel.State(false, false, null, null),
            consentSelfCareViewModelFactory.dispatcherProvider,
            Texts.text(R.string.consent_self_care_link),
            consentSelfCareViewModelFactory.urlDao,
            consentSelfCareViewModelFactory.consentSender,
            ControllerIntentHelper(this),
            this,
            consentSelfCareViewModelFactory.clock
        )
    }

    override fun V(view: View) {
        super.V(view)

        // Both the controller flag and any already-built dialog are set, so the sheet cannot be
        // cancelled; dialog may still be null here.
        isCancelable = false
        dialog?.setCancelable(false)
    }
}
