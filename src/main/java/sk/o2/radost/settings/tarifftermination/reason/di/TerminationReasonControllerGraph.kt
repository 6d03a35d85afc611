/*
 * Contributes to the subscriber-scoped Metro graph an accessor that hands out the
 * termination-reason view model factory.
 */
package sk.o2.radost.settings.tarifftermination.reason.di

import sk.o2.base.di.SubscriberScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(SubscriberScope::class)
interface TerminationReasonControllerGraph {
  val terminationReasonViewModelFactory: TerminationReasonViewModelFactory
}
