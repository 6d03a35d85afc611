/*
 * Exposes the zone 2 view model factory from the subscriber-scoped dependency graph.
 */
package sk.o2.radost.user.roaming.zone2.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface RoamingZone2ControllerGraph {
    val roamingZone2ViewModelFactory: RoamingZone2ViewModelFactory
}
