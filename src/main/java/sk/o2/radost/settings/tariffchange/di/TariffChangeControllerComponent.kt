/*
 * Anvil merges this into the SubscriberScope graph, which then exposes
 * TariffChangeViewModelFactory.
 */
package sk.o2.radost.settings.tariffchange.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(scope = SubscriberScope::class)
interface TariffChangeControllerComponent {
    val tariffChangeViewModelFactory: TariffChangeViewModelFactory
}
