/*
 * Exposes the easter-egg contact view-model factory through a graph contributed to
 * SubscriberScope.
 */
package sk.o2.radost.ui.easteregg.contact.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface EasterEggContactControllerGraph {

    val easterEggContactViewModelFactory: EasterEggContactViewModelFactory
}
