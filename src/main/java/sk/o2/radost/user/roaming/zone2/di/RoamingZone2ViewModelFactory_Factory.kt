/*
 * Supplies RoamingZone2ViewModelFactory to Dagger without dependencies. get() calls newInstance(),
 * so each request returns a new instance.
 */
package sk.o2.radost.user.roaming.zone2.di

import dagger.internal.Factory

public class RoamingZone2ViewModelFactory_Factory : Factory<RoamingZone2ViewModelFactory> {
  override fun get(): RoamingZone2ViewModelFactory {
    return newInstance()
  }

  public companion object {
    @JvmStatic
    public fun newInstance(): RoamingZone2ViewModelFactory = RoamingZone2ViewModelFactory()
  }
}
