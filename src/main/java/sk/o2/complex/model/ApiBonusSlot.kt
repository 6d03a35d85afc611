/*
 * Describes a bonus slot read from JSON through the key names in its @Json annotations; seven
 * string fields are required, while allowedModification and instanceId may be null.
 */
package sk.o2.complex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiBonusSlot(
    @Json(name = "productId") val id: String,
    @Json(name = "productName") val name: String,
    @Json(name = "description") val description: String,
    @Json(name = "type") val type: String,
    @Json(name = "status") val status: String,
    @Json(name = "allowedModification") val allowedModification: String?,
    @Json(name = "category") val category: String,
    @Json(name = "iconURL") val iconUrl: String,
    @Json(name = "instanceId") val instanceId: Long?
)
