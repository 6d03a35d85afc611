package sk.o2.dynamiclink

import kotlinx.serialization.Serializable

/**
 * The backend's answer for a dynamic link: the deep link it leads to, the lowest app version that
 * supports it and its campaign's UTM parameters.
 */
@Serializable
data class DynamicLinkResponse(
    val deepLink: String? = null,
    val minVersion: Long? = null,
    val utmParams: List<UtmParams> = emptyList(),
) {
    @Serializable
    data class UtmParams(val name: String, val value: String)
}
