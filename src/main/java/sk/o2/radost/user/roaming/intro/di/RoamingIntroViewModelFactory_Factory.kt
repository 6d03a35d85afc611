/*
 * Supplies RoamingIntroViewModelFactory to Dagger without dependencies. get() calls newInstance(),
 * so each request returns a new instance.
 */
package sk.o2.radost.user.roaming.intro.di

import dagger.internal.Factory

public class RoamingIntroViewModelFactory_Factory : Factory<RoamingIntroViewModelFactory> {
  override fun get(): RoamingIntroViewModelFactory {
    return newInstance()
  }

  public companion object {
    @JvmStatic
    public fun newInstance(): RoamingIntroViewModelFactory = RoamingIntroViewModelFactory()
  }
}
