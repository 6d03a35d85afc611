/*
 * Shows one payment transaction's details as a Compose bottom sheet. The base controller receives
 * the arguments bundle. createViewModel reads the payment id from that bundle and takes its
 * dependencies from the graph's factory. It then builds the view model, passing this controller in
 * as its navigator. composeContent renders that model through Content.
 */
package sk.o2.radost.user.payment.transactions

import android.os.Bundle
import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.base.Uninitialized
import sk.o2.radost.base.ui.compose.BaseComposeBottomSheetController
import sk.o2.radost.user.payment.PaymentTransactionId
import sk.o2.radost.user.payment.transactions.di.PaymentTransactionDetailControllerGraph
import sk.o2.radost.user.payment.transactions.di.PaymentTransactionDetailViewModelFactory

class PaymentTransactionDetailDialogController(bundle: Bundle) :
    BaseComposeBottomSheetController<PaymentTransactionDetailControllerGraph,
        PaymentTransactionDetailDialogViewModel>(bundle),
    PaymentDetailNavigator,
    Analytics.TracksScreenView {

    /**
     * Tells the base class which dependency graph type to resolve for this controller.
     */
    override val parentGraph: KClass<PaymentTransactionDetailControllerGraph> = PaymentTransactionDetailControllerGraph::class

    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup(
            "Vďaka za. Platba prijatá",
            "dashboard"
        )

    @Composable
    override fun composeContent(model: PaymentTransactionDetailDialogViewModel) {
        Content(model)
    }

    override fun createViewModel(graph: PaymentTransactionDetailControllerGraph): PaymentTransactionDetailDialogViewModel {
        // Throws IllegalStateException with "No payment id" when the bundle lacks a PAYMENT_ID
        // string, so no view model is built.
        val paymentId = checkNotNull(args.getString("PAYMENT_ID")?.let { PaymentTransactionId(it) }) { "No payment id" }
        val factory: PaymentTransactionDetailViewModelFactory = graph.paymentTransactionDetailViewModelFactory
        // Starts from a state of null and Uninitialized, with this controller passed last as the
        // navigator.
        return PaymentTransactionDetailDialogViewModel(
            PaymentTransactionDetailDialogViewModel.State(null, Uninitialized),
            factory.dispatcherProvider,
            paymentId,
            factory.paymentTransactionsRepository,
            factory.overUsageDetailsSyncer,
            this
        )
    }

    @Composable
    fun Content(model: PaymentTransactionDetailDialogViewModel) {
        PaymentTransactionDetailDialogScreen(model = model)
    }
}
