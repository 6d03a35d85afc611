/*
 * Creates RenewRoamingDialogViewModelFactory for Dagger with no dependencies. get() delegates to
 * newInstance(), so each request returns a new object.
 */
package sk.o2.radost.user.roaming.dialog.renew.di

import dagger.internal.Factory

public class RenewRoamingDialogViewModelFactory_Factory : Factory<RenewRoamingDialogViewModelFactory>
    {
  override fun get(): RenewRoamingDialogViewModelFactory {
    return newInstance()
  }

  public companion object {
    @JvmStatic
    public fun newInstance(): RenewRoamingDialogViewModelFactory = RenewRoamingDialogViewModelFactory()
  }
}
