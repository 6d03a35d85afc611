/*
 * Dagger Factory for DashboardViewModelFactory whose get() throws NullPointerException on every
 * call instead of returning an instance.
 */
package sk.o2.radost.user.dashboard.di

import dagger.internal.Factory

public class DashboardViewModelFactory_Factory : Factory<DashboardViewModelFactory> {
  override fun `get`(): DashboardViewModelFactory = throw NullPointerException()

  public companion object
}
