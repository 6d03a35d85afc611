/*
 * Exposes the promo-code view model factory to the subscriber-scoped Metro graph.
 */
package sk.o2.radost.settings.applypromocode.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface ApplyPromoCodeControllerGraph {

    val applyPromoCodeViewModelFactory: ApplyPromoCodeViewModelFactory

}
