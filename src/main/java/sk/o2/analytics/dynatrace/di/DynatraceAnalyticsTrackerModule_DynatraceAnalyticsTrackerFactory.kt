/*
 * Binds Analytics.Tracker, but get() returns nothing: every call throws NullPointerException.
 */
package sk.o2.analytics.dynatrace.di

import dagger.internal.Factory
import sk.o2.analytics.Analytics

public class DynatraceAnalyticsTrackerModule_DynatraceAnalyticsTrackerFactory :
    Factory<Analytics.Tracker> {
  override fun `get`(): Analytics.Tracker {
    throw NullPointerException()
  }

  public companion object
}
