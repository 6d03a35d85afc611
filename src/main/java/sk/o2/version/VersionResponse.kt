package sk.o2.version

import kotlinx.serialization.Serializable

/** The lowest supported version code for each app variant; null where the backend sets none. */
@Serializable
data class VersionResponse(
    val production: Int? = null,
    val uat: Int? = null,
    val dev: Int? = null,
)
