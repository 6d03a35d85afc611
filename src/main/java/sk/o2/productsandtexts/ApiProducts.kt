package sk.o2.productsandtexts

import com.squareup.moshi.JsonClass

/**
 * product is required; productOptions may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class ApiProducts(
    val product: List<ApiProduct>,
    val productOptions: List<ApiProductOption>?,
)
