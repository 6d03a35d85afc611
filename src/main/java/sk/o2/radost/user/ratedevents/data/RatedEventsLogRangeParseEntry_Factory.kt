/*
 * Singleton Dagger Factory that builds a new RatedEventsLogRangeParseEntry with its no-argument
 * constructor on every get() call.
 */
package sk.o2.radost.user.ratedevents.data

import dagger.internal.Factory

object RatedEventsLogRangeParseEntry_Factory :
        Factory<RatedEventsLogRangeParseEntry> {
  override fun get():
          RatedEventsLogRangeParseEntry =
          RatedEventsLogRangeParseEntry()
}
