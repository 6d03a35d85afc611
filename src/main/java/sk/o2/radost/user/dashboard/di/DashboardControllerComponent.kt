/*
 * Anvil adds this interface to the SubscriberScope component, exposing the
 * DashboardViewModelFactory binding to code holding that component.
 */
package sk.o2.radost.user.dashboard.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface DashboardControllerComponent {
    val dashboardViewModelFactory: DashboardViewModelFactory
}
