/*
 * Dagger Factory type for NetworkBenchmarkingSettingsViewModelFactory, with get() as its sole
 * method and an empty companion object.
 */
package sk.o2.radost.settings.consent.networkbenchmark.di

import dagger.internal.Factory

class NetworkBenchmarkingSettingsViewModelFactory_Factory : Factory<NetworkBenchmarkingSettingsViewModelFactory> {

    override fun get(): NetworkBenchmarkingSettingsViewModelFactory = throw NullPointerException()

    companion object
}
