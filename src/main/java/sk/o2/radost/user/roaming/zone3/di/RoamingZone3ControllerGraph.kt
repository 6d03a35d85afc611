/*
 * Exposes the roaming zone 3 view model factory through the graph that Metro builds for
 * SubscriberScope.
 */
package sk.o2.radost.user.roaming.zone3.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface RoamingZone3ControllerGraph {

  val roamingZone3ViewModelFactory: RoamingZone3ViewModelFactory
}
