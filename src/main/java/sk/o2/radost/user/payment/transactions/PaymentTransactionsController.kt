/*
 * Hosts the payment transactions screen as a bottom-navigation tab. It builds the view model from
 * dependencies held in the parent graph's factory, renders PaymentTransactionsScreen with it, and
 * turns a tab reselection into a scroll-to-top state change. The view model receives the
 * controller itself, and the navigation actions use it to reach the parent router.
 */
package sk.o2.radost.user.payment.transactions

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.base.Uninitialized
import sk.o2.compose.stateevents.StateEvent
import sk.o2.conductor.util.BottomNavChild
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.user.payment.transactions.di.PaymentsControllerGraph

class PaymentTransactionsController : BaseComposeController<PaymentsControllerGraph, PaymentTransactionsViewModel>(),
    BottomNavChild, PaymentNavigator, Analytics.TracksScreenView {

    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup("Prehľad platieb", "dashboard")

    override fun createViewModel(parentGraph: PaymentsControllerGraph): PaymentTransactionsViewModel {
        val factory = parentGraph.paymentsViewModelFactory

        val initialState = PaymentTransactionsViewModel.State(null, Uninitialized, StateEvent.Consumed, false)

        // Passing `this` lets the actions reach `viewModel.controller.parentController` when they
        // navigate.
        return PaymentTransactionsViewModel(
            initialState,
            factory.dispatcherProvider,
            factory.tariffRepository,
            factory.paymentTransactionsRepository,
            factory.paymentTransactionsSyncer,
            factory.easterEggRepository,
            this
        )
    }

    override val parentGraph = PaymentsControllerGraph::class

    @Composable
    override fun composeContent(viewModel: PaymentTransactionsViewModel) {
        PaymentTransactionsScreen(viewModel)
    }

    override fun onTabSelected() {
        // do nothing, but must be implemented
    }

    override fun onTabReselected() {
        // PaymentsList receives this event together with the scrollToTopConsumed callback.
        viewModel.reduce { it.copy(scrollToTopEvent = StateEvent.Triggered) }
    }
}
