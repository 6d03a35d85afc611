/*
 * Supplies RoamingSearchViewModelFactory to Dagger without dependencies. get() calls
 * newInstance(), so each request returns a new instance.
 */
package sk.o2.radost.user.roaming.search.di

import dagger.internal.Factory

public class RoamingSearchViewModelFactory_Factory : Factory<RoamingSearchViewModelFactory> {
  override fun get(): RoamingSearchViewModelFactory {
    return newInstance()
  }

  public companion object {
    @JvmStatic
    public fun newInstance(): RoamingSearchViewModelFactory = RoamingSearchViewModelFactory()
  }
}
