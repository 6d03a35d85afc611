/*
 * Holds the required product list and an optional list of product options.
 */
package sk.o2.productsandtexts

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class ApiProducts(
    val product: List<ApiProduct>,
    val productOptions: List<ApiProductOption>?,
)
