/*
 * Anvil merges this into the SubscriberScope graph, exposing the factory that creates
 * PromoCodesControllerComponent instances.
 */
package sk.o2.radost.settings.promocodes.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(scope = SubscriberScope::class)
interface PromoCodesControllerParentComponent {

    val promoCodesControllerComponentFactory: PromoCodesControllerComponent.Factory
}
