/*
 * Dagger Factory for RequestNetworkBenchmarkingViewModelFactory; its get() throws
 * NullPointerException on every call and returns nothing.
 */
package sk.o2.radost.user.dashboard.networkbenchmarker.di

import dagger.internal.Factory

public class RequestNetworkBenchmarkingViewModelFactory_Factory : Factory<RequestNetworkBenchmarkingViewModelFactory> {
  override fun `get`(): RequestNetworkBenchmarkingViewModelFactory = throw NullPointerException()

  public companion object
}
