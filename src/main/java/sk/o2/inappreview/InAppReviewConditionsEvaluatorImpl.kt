/*
 * Decides on request whether to ask for the in-app review, and signals each positive decision to
 * whoever collects. evaluateConditions reads the config, the selected subscriber, the first-login
 * time and the last-review time on the io dispatcher. When the conditions hold, it stamps the
 * last-review time and sends into a conflated channel, which observeConditions exposes.
 */
package sk.o2.inappreview

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlin.time.Clock
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import sk.o2.base.di.SubscriberScope
import sk.o2.clock.toEpochMillis
import sk.o2.config.ConfigDao
import sk.o2.dispatcherprovider.DispatcherProvider

/**
 * The review is asked for when the configuration enables it, the selected subscriber is the user's
 * default one and is not suspended, its activation and the user's first login lie the configured
 * times back, and the last review lies the configured interval back (or never was).
 */
@SingleIn(SubscriberScope::class)
@ContributesBinding(SubscriberScope::class)
@Inject
class InAppReviewConditionsEvaluatorImpl(
    private val configDao: ConfigDao,
    private val json: Json,
    private val inAppReviewDao: InAppReviewDao,
    private val subscriberProvider: InAppReviewSubscriberProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val clock: Clock,
) : InAppReviewConditionsEvaluator {

    /**
     * Conflated, so signals sent while nobody collects collapse into one pending signal;
     * receiveAsFlow hands each signal to one collector only.
     */
    private val signals = Channel<Unit>(Channel.CONFLATED)

    override suspend fun evaluateConditions() {
        val now = clock.toEpochMillis()
        val met = withContext(dispatcherProvider.io) {
            // 0 means no first login is stored, so the login delay counts from this first
            // evaluation. For example, with 7 days configured the earliest review is 7 days later.
            if (inAppReviewDao.getFirstTimeLoginDate() == 0L) {
                inAppReviewDao.saveFirstTimeLoginDate(now)
            }
            // The last-review time is saved as soon as the conditions hold and before the signal
            // is sent, so the interval restarts even if the sheet is never shown.
            conditionsMet(
                config = configDao.get(InAppReviewConfigKey(json)),
                subscriber = subscriberProvider.subscriber().first(),
                firstLoginMillis = inAppReviewDao.getFirstTimeLoginDate(),
                lastReviewMillis = inAppReviewDao.observeLastReviewDate().first(),
                now = now,
            ).also { if (it) inAppReviewDao.saveLastReviewDate(now) }
        }
        // Sent after withContext returns, once the dao writes are done.
        if (met) signals.send(Unit)
    }

    override fun observeConditions(): Flow<Unit> = signals.receiveAsFlow()

    /**
     * Each time check uses >=, so a gap exactly equal to the delay passes. For example, activation
     * exactly 30 days back meets a 30-day delay. A null last review skips the interval check.
     */
    private fun conditionsMet(
        config: InAppReviewConfig,
        subscriber: InAppReviewSubscriber?,
        firstLoginMillis: Long,
        lastReviewMillis: Long?,
        now: Long,
    ): Boolean =
        config.isInAppReviewEnabled &&
            subscriber != null && subscriber.default && !subscriber.suspended &&
            now - subscriber.activationTimestampMillis >= config.timeForReviewAfterActivationMillis &&
            now - firstLoginMillis >= config.timeForReviewAfterLoginMillis &&
            (lastReviewMillis == null || now - lastReviewMillis >= config.inAppReviewIntervalMillis)
}
