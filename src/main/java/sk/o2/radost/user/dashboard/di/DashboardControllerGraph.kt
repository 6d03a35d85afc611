/*
 * Contributes to the SubscriberScope graph an accessor returning the injected
 * DashboardViewModelFactory.
 */
package sk.o2.radost.user.dashboard.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface DashboardControllerGraph {
    val dashboardViewModelFactory: DashboardViewModelFactory
}
