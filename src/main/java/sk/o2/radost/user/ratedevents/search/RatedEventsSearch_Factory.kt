/*
 * Dagger Factory for RatedEventsSearch, whose get() the graph calls; its companion is empty.
 */
package sk.o2.radost.user.ratedevents.search

import dagger.internal.Factory

class RatedEventsSearch_Factory : Factory<RatedEventsSearch> {
  override fun get(): RatedEventsSearch {
    throw NullPointerException()
  }

  companion object {

  }
}
