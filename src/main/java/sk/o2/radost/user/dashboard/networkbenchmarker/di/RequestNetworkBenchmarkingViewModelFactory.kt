/*
 * Metro-injected holder that just carries a concrete dispatcher provider and a network
 * benchmarker, both supplied by the graph.
 */
package sk.o2.radost.user.dashboard.networkbenchmarker.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.networkbenchmarker.NetworkBenchmarker

@Inject
class RequestNetworkBenchmarkingViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val networkBenchmarker: NetworkBenchmarker,
)
