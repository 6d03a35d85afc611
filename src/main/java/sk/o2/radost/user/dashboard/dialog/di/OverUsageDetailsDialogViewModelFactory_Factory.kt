/*
 * Dagger Factory for OverUsageDetailsDialogViewModelFactory; every get() call throws
 * NullPointerException rather than returning a factory.
 */
package sk.o2.radost.user.dashboard.dialog.di

import dagger.internal.Factory

public class OverUsageDetailsDialogViewModelFactory_Factory : Factory<OverUsageDetailsDialogViewModelFactory> {
  override fun `get`(): OverUsageDetailsDialogViewModelFactory = throw NullPointerException()

  public companion object
}
