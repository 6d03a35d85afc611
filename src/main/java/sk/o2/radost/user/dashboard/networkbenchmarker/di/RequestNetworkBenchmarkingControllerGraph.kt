/*
 * Exposes the benchmarking view-model factory from the subscriber-scoped Metro graph so that code
 * holding that graph can obtain it.
 */
package sk.o2.radost.user.dashboard.networkbenchmarker.di

import sk.o2.base.di.SubscriberScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(SubscriberScope::class)
interface RequestNetworkBenchmarkingControllerGraph {
    val requestNetworkBenchmarkingViewModelFactory: RequestNetworkBenchmarkingViewModelFactory
}
