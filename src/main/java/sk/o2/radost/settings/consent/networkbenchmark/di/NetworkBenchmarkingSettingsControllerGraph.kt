/*
 * Contributed to the subscriber scope, so that graph exposes the network benchmarking view-model
 * factory as a property.
 */
package sk.o2.radost.settings.consent.networkbenchmark.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface NetworkBenchmarkingSettingsControllerGraph {
    val networkBenchmarkingSettingsViewModelFactory: NetworkBenchmarkingSettingsViewModelFactory
}
