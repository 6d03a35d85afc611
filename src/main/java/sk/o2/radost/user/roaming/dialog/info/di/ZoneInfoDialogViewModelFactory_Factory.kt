/*
 * Creates ZoneInfoDialogViewModelFactory for Dagger without dependencies. get() calls
 * newInstance(), so each request returns a new instance.
 */
package sk.o2.radost.user.roaming.dialog.info.di

import dagger.internal.Factory

public class ZoneInfoDialogViewModelFactory_Factory : Factory<ZoneInfoDialogViewModelFactory> {
  override fun get(): ZoneInfoDialogViewModelFactory {
    return newInstance()
  }

  public companion object {
    @JvmStatic
    public fun newInstance(): ZoneInfoDialogViewModelFactory = ZoneInfoDialogViewModelFactory()
  }
}
