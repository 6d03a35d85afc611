/*
 * Serializable in-app review timing settings in milliseconds, plus an enabled flag.
 */
package sk.o2.inappreview

import kotlinx.serialization.Serializable

@Serializable
data class InAppReviewConfig(
    val timeForReviewAfterActivationMillis: Long,
    val timeForReviewAfterLoginMillis: Long,
    val inAppReviewIntervalMillis: Long,
    val isInAppReviewEnabled: Boolean,
)
