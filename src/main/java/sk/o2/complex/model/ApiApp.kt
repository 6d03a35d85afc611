/*
 * An app product from the complex: its ids, name, category, icon URL, status and allowed
 * modification; activeTo and instanceId may be null.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiApp(
    val activeTo: String?,
    val allowedModification: String,
    val category: String,
    val description: String,
    val iconURL: String,
    val instanceId: Long?,
    val productId: String,
    val productName: String,
    val status: String,
    val productGroup: String,
)
