/*
 * Contributes to the subscriber-scoped graph an accessor for the rated events view model factory.
 */
package sk.o2.radost.user.ratedevents.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface RatedEventsControllerGraph {

    val ratedEventsViewModelFactory: RatedEventsViewModelFactory
}
