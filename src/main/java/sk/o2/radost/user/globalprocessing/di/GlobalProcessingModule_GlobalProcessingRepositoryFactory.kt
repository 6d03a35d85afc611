/*
 * Supplies GlobalProcessingRepository by building a GlobalProcessingRepositoryImpl from five
 * injected providers. The providers are only resolved when get() is called, not when the factory
 * is created. Each get() therefore pulls the current instances and calls the constructor again.
 */
package sk.o2.radost.user.globalprocessing.di

import dagger.internal.Factory
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.globalprocessing.GlobalProcessingRepository
import sk.o2.promocodes.PromoCodesRepository
import sk.o2.radost.user.globalprocessing.GlobalProcessingRepositoryImpl
import sk.o2.radost.user.payment.PaymentTransactionsRepository
import sk.o2.radost.user.subscriber.SubscriberRepository
import sk.o2.services.ServiceRepository
import javax.inject.Provider

public class GlobalProcessingModule_GlobalProcessingRepositoryFactory(
  private val serviceRepository: Provider<ServiceRepository>,
  private val subscriberRepository: Provider<SubscriberRepository>,
  private val paymentTransactionsRepository: Provider<PaymentTransactionsRepository>,
  private val promoCodesRepository: Provider<PromoCodesRepository>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GlobalProcessingRepository> {
  /**
   * Always builds a new GlobalProcessingRepositoryImpl. Its arguments are in the same order as the
   * constructor parameters: service, subscriber, payment transactions, promo codes, then
   * dispatcher provider.
   */
  override fun `get`(): GlobalProcessingRepository =
      GlobalProcessingRepositoryImpl(serviceRepository.get(), subscriberRepository.get(),
          paymentTransactionsRepository.get(), promoCodesRepository.get(), dispatcherProvider.get())

  public companion object
}
