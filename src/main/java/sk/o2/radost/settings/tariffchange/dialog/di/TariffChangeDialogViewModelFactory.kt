/*
 * Collects the dispatcher provider and repositories that a tariff change dialog view model needs.
 * Metro builds it through the injected constructor, and callers read the public properties to pass
 * them on. The dispatcher and tariff repository are requested as the concrete implementation
 * classes, so the graph must be able to provide those exact types.
 */
package sk.o2.radost.settings.tariffchange.dialog.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.globalprocessing.GlobalProcessingRepository
import sk.o2.radost.tariff.TariffRepositoryImpl
import sk.o2.radost.user.discount.DiscountRepository
import sk.o2.radost.user.payment.PaymentTransactionsRepository
import sk.o2.radost.user.subscriber.SubscriberRepository

@Inject
class TariffChangeDialogViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val tariffRepository: TariffRepositoryImpl,
    val paymentTransactionsRepository: PaymentTransactionsRepository,
    val discountRepository: DiscountRepository,
    val subscriberRepository: SubscriberRepository,
    val globalProcessingRepository: GlobalProcessingRepository,
)
