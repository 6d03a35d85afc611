/*
 * Exposes the promo codes view model factory from the subscriber-scoped dependency graph.
 */
package sk.o2.radost.settings.promocodes.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface PromoCodesControllerGraph {
  val promoCodesViewModelFactory: PromoCodesViewModelFactory
}
