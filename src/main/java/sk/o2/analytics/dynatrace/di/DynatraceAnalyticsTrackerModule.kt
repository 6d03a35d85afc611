/*
 * Adds the injected Dynatrace instance, unchanged, to the app-scoped multibound set of
 * Analytics.Tracker, so it is listed beside the other trackers.
 */
package sk.o2.analytics.dynatrace.di

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import sk.o2.analytics.Analytics

@ContributesTo(AppScope::class)
@Module
class DynatraceAnalyticsTrackerModule {

    @Provides
    @IntoSet
    fun dynatraceAnalyticsTracker(dynatrace: Dynatrace): Analytics.Tracker = dynatrace
}
