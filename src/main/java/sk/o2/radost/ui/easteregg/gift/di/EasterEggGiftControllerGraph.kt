/*
 * Exposes the gift view model factory on the subscriber-scoped graph.
 */
package sk.o2.radost.ui.easteregg.gift.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface EasterEggGiftControllerGraph {
    val easterEggGiftViewModelFactory: EasterEggGiftViewModelFactory
}
