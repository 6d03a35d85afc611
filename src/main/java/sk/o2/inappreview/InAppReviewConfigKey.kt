package sk.o2.inappreview

import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import sk.o2.config.ConfigKey

/** Stands while the backend's configuration does not set the review's values: no review. */
val defaultInAppReviewConfig = InAppReviewConfig(
    timeForReviewAfterActivationMillis = TimeUnit.DAYS.toMillis(30),
    timeForReviewAfterLoginMillis = TimeUnit.DAYS.toMillis(7),
    inAppReviewIntervalMillis = TimeUnit.DAYS.toMillis(90),
    isInAppReviewEnabled = false,
)

/** The [InAppReviewConfig] that [InAppReviewConfigParseEntry] stores, as JSON. */
class InAppReviewConfigKey(private val json: Json) : ConfigKey<InAppReviewConfig> {
    override val key: String = "in_app_review_config"

    override val defaultValue: InAppReviewConfig = defaultInAppReviewConfig

    override fun parse(value: String): InAppReviewConfig? =
        runCatching { json.decodeFromString(InAppReviewConfig.serializer(), value) }.getOrNull()
}
