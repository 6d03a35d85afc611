package sk.o2.radost.settings.consent.networkbenchmark.di

import dev.zacsweers.metro.ContributesTo

/**
 * Lets a controller cast its graph and read this factory.
 */
@ContributesTo
internal interface NetworkBenchmarkingSettingsControllerGraph {
    val networkBenchmarkingSettingsViewModelFactory: NetworkBenchmarkingSettingsViewModelFactory
}
