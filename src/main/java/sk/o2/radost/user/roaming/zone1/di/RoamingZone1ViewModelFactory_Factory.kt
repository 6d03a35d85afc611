/*
 * Supplies RoamingZone1ViewModelFactory to Dagger without dependencies. get() calls newInstance(),
 * so each request returns a new instance.
 */
package sk.o2.radost.user.roaming.zone1.di

import dagger.internal.Factory

public class RoamingZone1ViewModelFactory_Factory : Factory<RoamingZone1ViewModelFactory> {
  override fun get(): RoamingZone1ViewModelFactory {
    return newInstance()
  }

  public companion object {
    @JvmStatic
    public fun newInstance(): RoamingZone1ViewModelFactory = RoamingZone1ViewModelFactory()
  }
}
