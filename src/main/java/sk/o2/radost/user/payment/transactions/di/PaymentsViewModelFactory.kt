/*
 * Metro-injected holder that bundles the dispatcher provider, the tariff repository, the payment
 * transactions repository, the syncer and the easter egg repository; its public vals let the graph
 * hand them out as a single object.
 */
package sk.o2.radost.user.payment.transactions.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.easteregg.EasterEggRepository
import sk.o2.radost.tariff.TariffRepositoryImpl
import sk.o2.radost.user.payment.PaymentTransactionsRepository
import sk.o2.radost.user.payment.PaymentTransactionsSyncer

@Inject
class PaymentsViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val tariffRepository: TariffRepositoryImpl,
    val paymentTransactionsRepository: PaymentTransactionsRepository,
    val paymentTransactionsSyncer: PaymentTransactionsSyncer,
    val easterEggRepository: EasterEggRepository,
)
