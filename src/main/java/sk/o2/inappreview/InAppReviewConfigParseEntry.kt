/*
 * Builds the in-app review settings from a raw config map and returns them as one JSON-encoded
 * config value. Each day count is converted to milliseconds. Any missing or wrongly typed entry
 * takes the matching field from defaultInAppReviewConfig.
 */
package sk.o2.inappreview

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import sk.o2.config.ConfigParseEntry
import sk.o2.config.ConfigValue
import sk.o2.config.numberOf

@ContributesIntoSet(AppScope::class)
@Inject
class InAppReviewConfigParseEntry(
    private val json: Json,
    private val apiKeyConfigProvider: InAppReviewApiKeyConfigProvider,
) : ConfigParseEntry {
    override fun parse(config: Map<String, Any>): ConfigValue {
        // A day count of 7 becomes 7 × 86,400,000 = 604,800,000 ms, and toLong truncates a
        // fractional count before conversion. The enabled flag falls back to the default unless
        // the entry is an actual Boolean, so a string "true" is ignored.
        val inAppReviewConfig = InAppReviewConfig(
            timeForReviewAfterActivationMillis =
                numberOf("API.ra.timeForReviewAfterActivation.days", config)?.let { TimeUnit.DAYS.toMillis(it.toLong()) }
                    ?: defaultInAppReviewConfig.timeForReviewAfterActivationMillis,
            timeForReviewAfterLoginMillis =
                numberOf("API.ra.timeForReviewAfterLogin.days", config)?.let { TimeUnit.DAYS.toMillis(it.toLong()) }
                    ?: defaultInAppReviewConfig.timeForReviewAfterLoginMillis,
            inAppReviewIntervalMillis =
                numberOf("API.ra.inAppReviewInterval.days", config)?.let { TimeUnit.DAYS.toMillis(it.toLong()) }
                    ?: defaultInAppReviewConfig.inAppReviewIntervalMillis,
            isInAppReviewEnabled = config["API.ra.inAppReview.enabled"] as? Boolean
                ?: defaultInAppReviewConfig.isInAppReviewEnabled,
        )
        // The settings are stored as a JSON string under a key that is built with the same Json
        // instance.
        return ConfigValue(
            InAppReviewConfigKey(json),
            json.encodeToString(InAppReviewConfig.serializer(), inAppReviewConfig),
        )
    }
}
