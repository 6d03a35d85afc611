/*
 * Dagger Factory for RatedEventsRepository, whose get() the graph calls; its companion object is
 * empty.
 */
package sk.o2.radost.user.ratedevents.data

import dagger.internal.Factory

class RatedEventsRepository_Factory :
        Factory<RatedEventsRepository> {
  override fun get(): RatedEventsRepository {
    throw NullPointerException()
  }

  companion object {

  }
}
