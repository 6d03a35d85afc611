/*
 * Injected holder bundling the dispatcher provider and the network benchmarker; it creates nothing
 * itself, and callers read both properties.
 */
package sk.o2.radost.settings.consent.networkbenchmark.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.networkbenchmarker.NetworkBenchmarker

@Inject
class NetworkBenchmarkingSettingsViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val networkBenchmarker: NetworkBenchmarker,
)
