/*
 * Fans analytics calls out to every injected Tracker, so one call reaches each tracker in the set.
 * register and clear forward to each tracker without catching errors. The tracking methods wrap
 * the whole loop in one try, so an exception from one tracker skips the trackers after it and is
 * only recorded to the log. Each tracker builds its own Params.
 */
package sk.o2.analytics

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import sk.o2.logger.LOG
import sk.o2.scoped.Scoped

@Inject
@SingleIn(AppScope::class)
@ContributesIntoSet(AppScope::class)
class Analytics(
    private val trackers: Set<@JvmSuppressWildcards Tracker>,
) : Scoped {

    override fun register() = trackers.forEach { it.register() }

    interface TracksScreenView {
        fun getScreenNameAndGroup(): ScreenNameAndGroup
    }

    fun trackTarif(tariff: String?, group: String?) {
        try {
            trackers.forEach { it.setUserProperty("tarif", group) }
        } catch (e: Exception) {
            LOG.recordThrowable(e)
        }
    }

    fun trackEvent(
        name: String,
        paramsInitializer: (Params.() -> Unit)? = null,
    ) {
        try {
            trackers.forEach {
                // Each tracker gets a fresh Params from its own createParams with the initializer
                // applied to it; with no initializer it gets null.
                it.logEvent(
                    name,
                    paramsInitializer?.let { initializer -> it.createParams().also(initializer) },
                )
            }
        } catch (e: Exception) {
            LOG.recordThrowable(e)
        }
    }

    override fun clear() = trackers.forEach { it.clear() }

    interface Tracker : Scoped {

        fun setUserProperty(key: String, value: String?)

        fun logEvent(name: String, params: Params?)

        fun createParams(): Params

        fun trackScreenView(
            screen: String,
            contentGroup: String?,
            params: Params? = null,
        ) {
            // Example: trackScreenView("home", null) logs screen_view with screen_name=home and
            // content_group set to an empty string.
            val resolvedParams = params ?: createParams()
            resolvedParams.put("screen_name", screen)
            resolvedParams.put("content_group", contentGroup ?: "")
            logEvent("screen_view", resolvedParams)
        }
    }

    interface Params {
        fun put(key: String, value: String)
    }

    class ScreenNameAndGroup(val screen: String, val contentGroup: String?)

    fun sendScreenView(screen: String, contentGroup: String?) {
        try {
            trackers.forEach { it.trackScreenView(screen, contentGroup) }
        } catch (e: Exception) {
            LOG.recordThrowable(e)
        }
    }
}
