/*
 * Contributes an accessor to the SubscriberScope graph through Metro's @ContributesTo, so any
 * graph built for that scope exposes a RoamingZone1ViewModelFactory.
 */
package sk.o2.radost.user.roaming.zone1.di

import sk.o2.base.di.SubscriberScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(SubscriberScope::class)
interface RoamingZone1ControllerGraph {
    val roamingZone1ViewModelFactory: RoamingZone1ViewModelFactory
}
