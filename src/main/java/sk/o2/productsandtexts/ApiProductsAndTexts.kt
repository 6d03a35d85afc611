/*
 * Pairs the product and text payloads with an optional tag read from the JSON key lastUpdated.
 */
package sk.o2.productsandtexts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ApiProductsAndTexts(
    val products: ApiProducts,
    val texts: ApiTexts,
    @Json(name = "lastUpdated") val etag: String?,
)
