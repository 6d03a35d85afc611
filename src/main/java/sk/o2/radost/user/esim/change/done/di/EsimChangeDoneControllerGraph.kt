/*
 * Contributes an accessor for the eSIM-change-done view model factory to the subscriber-scoped
 * graph.
 */
package sk.o2.radost.user.esim.change.done.di

import sk.o2.base.di.SubscriberScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(SubscriberScope::class)
interface EsimChangeDoneControllerGraph {

  val esimChangeDoneViewModelFactory: EsimChangeDoneViewModelFactory
}
