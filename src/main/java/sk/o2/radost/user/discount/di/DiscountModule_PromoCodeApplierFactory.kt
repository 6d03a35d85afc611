/*
 * Provides a PromoCodeApplier by building a new PromoCodeApplierImpl on each get() call, so
 * callers depend only on the interface. Each call pulls the dispatcher provider, the promo-code
 * repository, the in-app notification store and analytics from their providers. It passes them
 * positionally in that order.
 */
package sk.o2.radost.user.discount.di

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.analytics.Analytics
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.promocodes.PromoCodeApplier
import sk.o2.promocodes.PromoCodesRepository
import sk.o2.radost.user.InAppNotificationsStore
import sk.o2.radost.user.discount.PromoCodeApplierImpl

public class DiscountModule_PromoCodeApplierFactory(
  @JvmField public val dispatcherProvider: Provider<DispatcherProvider>,
  @JvmField public val promoCodesRepositoryProvider: Provider<PromoCodesRepository>,
  @JvmField public val inAppNotificationsStoreProvider: Provider<InAppNotificationsStore>,
  @JvmField public val analyticsProvider: Provider<Analytics>,
) : Factory<PromoCodeApplier> {
  override fun `get`(): PromoCodeApplier = PromoCodeApplierImpl(dispatcherProvider.get(),
      promoCodesRepositoryProvider.get(), inAppNotificationsStoreProvider.get(),
      analyticsProvider.get())

  public companion object
}
