/*
 * Holds the dispatcher provider and the payment and global processing repositories that the
 * injector supplies, for building the over-usage dialog view model.
 */
package sk.o2.radost.user.dashboard.dialog.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.globalprocessing.GlobalProcessingRepository
import sk.o2.radost.user.payment.PaymentTransactionsRepository

@Inject
class OverUsageDetailsDialogViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val paymentTransactionsRepository: PaymentTransactionsRepository,
    val globalProcessingRepository: GlobalProcessingRepository,
)
