/*
 * Anvil adds this interface to the SubscriberScope component, so code holding that component can
 * read the RequestNetworkBenchmarkingViewModelFactory binding through it.
 */
package sk.o2.radost.user.dashboard.networkbenchmarker.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.SubscriberScope

/**
 * Setup follows the pattern of [DashboardControllerComponent].
 */
@ContributesTo(SubscriberScope::class)
interface RequestNetworkBenchmarkingControllerComponent {
    val requestNetworkBenchmarkingViewModelFactory: RequestNetworkBenchmarkingViewModelFactory
}
