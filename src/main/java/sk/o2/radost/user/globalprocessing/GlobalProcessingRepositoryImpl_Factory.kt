/*
 * Builds GlobalProcessingRepositoryImpl for Dagger from five providers held as public fields. Each
 * get() call asks every provider for its current instance and hands all five straight to the
 * constructor, so whether the results share dependencies depends on how each provider is scoped.
 */
package sk.o2.radost.user.globalprocessing

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.promocodes.PromoCodesRepository
import sk.o2.radost.user.payment.PaymentTransactionsRepository
import sk.o2.radost.user.subscriber.SubscriberRepository
import sk.o2.services.ServiceRepository

class GlobalProcessingRepositoryImpl_Factory(
    @JvmField val serviceRepositoryProvider: Provider<ServiceRepository>,
    @JvmField val subscriberRepositoryProvider: Provider<SubscriberRepository>,
    @JvmField val paymentTransactionsRepositoryProvider: Provider<PaymentTransactionsRepository>,
    @JvmField val promoCodesRepositoryProvider: Provider<PromoCodesRepository>,
    @JvmField val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GlobalProcessingRepositoryImpl> {

    override fun get(): GlobalProcessingRepositoryImpl {
        // The arguments are positional and follow the constructor's parameter order, so adding or
        // reordering a constructor parameter requires the same change to the provider fields here.
        return GlobalProcessingRepositoryImpl(
            serviceRepositoryProvider.get(),
            subscriberRepositoryProvider.get(),
            paymentTransactionsRepositoryProvider.get(),
            promoCodesRepositoryProvider.get(),
            dispatcherProvider.get()
        )
    }

    companion object
}
