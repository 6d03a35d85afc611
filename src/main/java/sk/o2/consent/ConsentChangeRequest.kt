package sk.o2.consent

import kotlinx.serialization.Serializable

/**
 * One change of consents sent to the backend: the [changes] of the consents that share one [path].
 * Built from [Consent] rows by toChangeRequests.
 */
@Serializable
data class ConsentChangeRequest(
    val path: String,
    val changes: Set<Change>,
) {
    @Serializable
    data class Change(
        val category: String,
        val key: String,
        val status: String,
    )
}

/** Terms go to the terms endpoint, every tracking consent to the tracking one. */
internal val Consent.path: String
    get() = when (type) {
        Consent.Type.TERMS_OF_USE, Consent.Type.BUNDLING_TERMS_OF_USE -> "api/consents/1.0.0/terms"
        Consent.Type.ANALYTICS_TRACKING,
        Consent.Type.MARKETING_TRACKING,
        Consent.Type.TECHNICAL_TRACKING -> "api/consents/1.0.0/tracking"
    }

internal val Consent.category: String
    get() = path.substringAfterLast('/').uppercase()

internal val Consent.key: String
    get() = type.name

internal val Consent.status: String
    get() = if (given) STATUS_GIVEN else STATUS_WITHDRAWN

internal const val STATUS_GIVEN = "GIVEN"
internal const val STATUS_WITHDRAWN = "WITHDRAWN"
