/*
 * Exposes the card-change view-model factory from the subscriber-scoped dependency graph.
 */
package sk.o2.radost.settings.cardchange.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface ChangeCardControllerGraph {
    val changeCardViewModelFactory: ChangeCardViewModelFactory
}
