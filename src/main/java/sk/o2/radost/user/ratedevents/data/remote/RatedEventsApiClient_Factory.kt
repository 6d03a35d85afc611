/*
 * Dagger Factory for RatedEventsApiClient, whose get() the graph calls; its companion object is
 * empty.
 */
package sk.o2.radost.user.ratedevents.data.remote

import dagger.internal.Factory

class RatedEventsApiClient_Factory : Factory<RatedEventsApiClient> {
  override fun get(): RatedEventsApiClient {
    throw NullPointerException()
  }

  companion object {

  }
}
