package sk.o2.conductor

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import sk.o2.analytics.Analytics

/**
 * Gives the controllers the app-wide Analytics for their screen views.
 */
@ContributesTo(AppScope::class)
interface AnalyticsGraph {
    val analytics: Analytics
}
