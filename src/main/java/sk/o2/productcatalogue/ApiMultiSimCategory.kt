/*
 * Holds one multi-SIM category decoded by kotlinx.serialization, with three JSON keys renamed to
 * the property names shown.
 */
package sk.o2.productcatalogue

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only accessibilityDescription and imgUrl may be null; any other missing key fails decoding,
 * since no property has a default.
 */
@Serializable
internal data class ApiMultiSimCategory(
    val id: String,
    val name: String,
    val description: String,
    @SerialName("accessibilityDescription") val accessibilityLabel: String?,
    @SerialName("listPriority") val priority: Int,
    @SerialName("imgUrl") val imageUrl: String?,
    val maxActiveCount: Int,
    val deviceType: String,
)
