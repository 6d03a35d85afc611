/*
 * Metro-injected holder that bundles the dispatcher provider, the payment transactions repository
 * and the over-usage details syncer, so the graph hands them out as one object.
 */
package sk.o2.radost.user.payment.transactions.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.user.overusagedetails.OverUsageDetailsSyncerImpl
import sk.o2.radost.user.payment.PaymentTransactionsRepository

@Inject
class PaymentTransactionDetailViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val paymentTransactionsRepository: PaymentTransactionsRepository,
    val overUsageDetailsSyncer: OverUsageDetailsSyncerImpl,
)
