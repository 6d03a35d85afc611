/*
 * Models an app slot whose JSON keys match its property names, and only productId and type are
 * non-null.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiAppSlot(
    val allowedModification: String?,
    val apps: ApiApps?,
    val assignedAppId: String?,
    val productId: String,
    val productName: String?,
    val type: String
)
