/*
 * Dagger factory that assembles PaymentTransactionsRepositoryImpl from its providers. The payment
 * transactions API client is not injected but built inline: Retrofit creates the
 * PaymentTransactionsApi proxy, and that proxy and ApiHelper are wrapped together in a
 * PaymentTransactionsApiClient. The clock is also created here rather than provided.
 */
package sk.o2.radost.user.payment.data.di

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import javax.inject.Provider
import retrofit2.Retrofit
import sk.o2.base.DispatcherProvider
import sk.o2.clock.RealClock
import sk.o2.mutation.MutationIdGenerator
import sk.o2.mutation.di.MutationModule_ModificationIdGeneratorFactory
import sk.o2.net.ApiHelper
import sk.o2.radost.user.overusagedetails.OverUsageDetailsApiClient
import sk.o2.radost.user.overusagedetails.OverUsageDetailsApiClientImpl_Factory
import sk.o2.radost.user.payment.PaymentTransactionsRepository
import sk.o2.radost.user.payment.data.DebtDao
import sk.o2.radost.user.payment.data.DebtDao_Factory
import sk.o2.radost.user.payment.data.PaymentTransactionDao
import sk.o2.radost.user.payment.data.PaymentTransactionDao_Factory
import sk.o2.radost.user.payment.data.PaymentTransactionsApi
import sk.o2.radost.user.payment.data.PaymentTransactionsApiClient
import sk.o2.radost.user.payment.data.PaymentTransactionsRepositoryImpl
import sk.o2.registeredcard.remote.RegisteredCardApiClient
import sk.o2.registeredcard.remote.RegisteredCardApiClientImpl_Factory
import sk.o2.subscriber.SubscriberId

/**
 * Each field supplies one repository dependency, and its get() runs only when this factory's get()
 * runs.
 */
class PaymentTransactionsModule_PaymentTransactionsRepositoryFactory(
  val registeredCardApiClient: RegisteredCardApiClientImpl_Factory,
  val retrofit: Provider<Retrofit>,
  val apiHelper: Provider<ApiHelper>,
  val overUsageDetailsApiClient: OverUsageDetailsApiClientImpl_Factory,
  val paymentTransactionDao: PaymentTransactionDao_Factory,
  val debtDao: DebtDao_Factory,
  val subscriberId: InstanceFactory<SubscriberId>,
  val mutationIdGenerator: MutationModule_ModificationIdGeneratorFactory,
  val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<PaymentTransactionsRepository> {
  /**
   * Every call constructs a new repository, a new PaymentTransactionsApiClient and a new Retrofit
   * proxy, so one shared instance needs scoping outside this factory. The clock is always a fresh
   * RealClock and cannot be swapped through these providers.
   */
  override fun `get`(): PaymentTransactionsRepository =
      PaymentTransactionsRepositoryImpl(registeredCardApiClient = registeredCardApiClient.get(),
      apiClient = PaymentTransactionsApiClient(api = retrofit.get().create(PaymentTransactionsApi::class.java),
      apiHelper = apiHelper.get()), overUsageDetailsApiClient =
      overUsageDetailsApiClient.get(), paymentTransactionDao = paymentTransactionDao.get(),
      debtDao = debtDao.get(), subscriberId = subscriberId.get(), mutationIdGenerator =
      mutationIdGenerator.get(), dispatcherProvider = dispatcherProvider.get(), clock =
      RealClock())
}
