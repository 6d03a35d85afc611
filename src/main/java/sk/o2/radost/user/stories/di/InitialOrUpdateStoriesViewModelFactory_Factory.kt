/*
 * Supplies InitialOrUpdateStoriesViewModelFactory to Dagger with no dependencies. get() delegates
 * to newInstance(), so each request creates a new instance.
 */
package sk.o2.radost.user.stories.di

import dagger.internal.Factory

public class InitialOrUpdateStoriesViewModelFactory_Factory : Factory<
    InitialOrUpdateStoriesViewModelFactory> {
  override fun get(): InitialOrUpdateStoriesViewModelFactory {
    return newInstance()
  }

  public companion object {
    @JvmStatic
    public fun newInstance(): InitialOrUpdateStoriesViewModelFactory =
        InitialOrUpdateStoriesViewModelFactory()
  }
}
