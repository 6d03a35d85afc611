/*
 * Dagger Factory for RatedEventsViewModelFactory, whose get() the graph calls; its companion
 * object is empty.
 */
package sk.o2.radost.user.ratedevents.di

import dagger.internal.Factory

class RatedEventsViewModelFactory_Factory :
        Factory<RatedEventsViewModelFactory> {
  override fun get(): RatedEventsViewModelFactory {
    throw NullPointerException()
  }

  companion object {

  }
}
