/*
 * Hosts the business message detail screen, built from a message id kept in its argument bundle.
 * When its view model is created, the controller reads the id back and wires in the repository,
 * dispatchers and analytics from the graph's factory. It passes itself as the navigator and as the
 * owner of the intent helper. A confirmed dialog is forwarded to the view model's delete, and
 * goBack pops this controller from its router.
 */
package sk.o2.radost.user.businessmessages.detail

import android.os.Bundle
import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.businessmessages.BusinessMessage
import sk.o2.businessmessages.ui.detail.BusinessMessageDetailNavigator
import sk.o2.businessmessages.ui.detail.BusinessMessageDetailViewModel
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.base.ui.SimpleDialogController
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.user.businessmessages.detail.di.BusinessMessageDetailControllerGraph

internal class BusinessMessageDetailController :
    BaseComposeController<BusinessMessageDetailControllerGraph, BusinessMessageDetailViewModel>,
    BusinessMessageDetailNavigator,
    SimpleDialogController.Listener,
    Analytics.TracksScreenView {

    /**
     * Stores the id as a string in the bundle so the bundle-only constructor can recreate the
     * controller; createViewModel reads it back under the same key.
     */
    constructor(id: BusinessMessage.Id) : this(
        Bundle().apply { putString(ARG_ID, id.value) }
    )

    constructor(bundle: Bundle) : super(bundle)

    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup =
        Analytics.ScreenNameAndGroup("Detail oznamenia", "notification")

    override val parentGraph
        get() = BusinessMessageDetailControllerGraph::class

    override fun createViewModel(parentGraph: BusinessMessageDetailControllerGraph): BusinessMessageDetailViewModel {
        val graph = parentGraph
        // Throws when the bundle has no id, because the view model cannot load a message without
        // one.
        val id = BusinessMessage.Id(args.getString(ARG_ID) ?: error("No id"))
        val factory = graph.businessMessageDetailViewModelFactory
        return BusinessMessageDetailViewModel(
            initialState = BusinessMessageDetailViewModel.State(message = null),
            dispatchers = factory.dispatcherProvider,
            messageId = id,
            businessMessagesRepository = factory.businessMessagesRepository,
            intentHelper = ControllerIntentHelper(this),
            navigator = this,
            analytics = factory.analytics,
        )
    }

    /**
     * requestCode is not checked, so a primary-button callback from any dialog reaching this
     * listener confirms the deletion.
     */
    override fun onPrimaryButtonClicked(requestCode: Int) {
        viewModel.onDeleteConfirmed()
    }

    override fun goBack() {
        router.popController(this)
    }

    companion object {
        private const val ARG_ID = "id"
    }

    @Composable
    override fun composeContent(viewModel: BusinessMessageDetailViewModel) {
        BusinessMessageDetailScreen(viewModel)
    }
}
