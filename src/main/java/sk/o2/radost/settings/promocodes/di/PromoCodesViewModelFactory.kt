/*
 * Holds the dispatcher provider, the subscriber and promo code repositories and analytics as
 * injected public properties, which are read to build the promo codes view model.
 */
package sk.o2.radost.settings.promocodes.di

import dev.zacsweers.metro.Inject
import sk.o2.analytics.Analytics
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.promocodes.PromoCodesRepository
import sk.o2.radost.user.subscriber.SubscriberRepository

@Inject
class PromoCodesViewModelFactory(
  val dispatcherProvider: DispatcherProviderImpl,
  val subscriberRepository: SubscriberRepository,
  val promoCodesRepository: PromoCodesRepository,
  val analytics: Analytics,
)
