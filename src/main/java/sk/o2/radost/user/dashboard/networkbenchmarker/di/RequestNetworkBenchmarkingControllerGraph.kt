package sk.o2.radost.user.dashboard.networkbenchmarker.di

import dev.zacsweers.metro.ContributesTo

/**
 * Contributed to SubscriberScope, so the factory is reachable from that graph.
 */
@ContributesTo(SubscriberScope::class)
interface RequestNetworkBenchmarkingControllerGraph {
    val requestNetworkBenchmarkingViewModelFactory: RequestNetworkBenchmarkingViewModelFactory
}
