/*
 * Supplies RoamingZone3ViewModelFactory to Dagger without dependencies. get() calls newInstance(),
 * so each request returns a new instance.
 */
package sk.o2.radost.user.roaming.zone3.di

import dagger.internal.Factory

public class RoamingZone3ViewModelFactory_Factory : Factory<RoamingZone3ViewModelFactory> {
  override fun get(): RoamingZone3ViewModelFactory {
    return newInstance()
  }

  public companion object {
    @JvmStatic
    public fun newInstance(): RoamingZone3ViewModelFactory = RoamingZone3ViewModelFactory()
  }
}
