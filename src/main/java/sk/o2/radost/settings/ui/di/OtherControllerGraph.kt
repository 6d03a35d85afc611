/*
 * Exposes the view model factory from the subscriber-scoped Metro dependency graph.
 */
package sk.o2.radost.settings.ui.di

import sk.o2.base.di.SubscriberScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(SubscriberScope::class)
interface OtherControllerGraph {
    val otherViewModelFactory: OtherViewModelFactory
}
