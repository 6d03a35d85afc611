/*
 * Exposes the tariff change view model factory from the subscriber-scoped dependency graph.
 */
package sk.o2.radost.settings.tariffchange.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface TariffChangeControllerGraph {
    val tariffChangeViewModelFactory: TariffChangeViewModelFactory
}
