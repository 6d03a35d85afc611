/*
 * Contributes an accessor for the start-change view-model factory to the subscriber-scoped
 * dependency graph.
 */
package sk.o2.radost.user.esim.change.transfer.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface EsimStartChangeControllerGraph {
    val esimStartChangeViewModelFactory: EsimStartChangeViewModelFactory
}
