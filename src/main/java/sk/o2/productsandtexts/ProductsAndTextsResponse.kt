/*
 * Top-level response wrapping a single required ApiProductsAndTexts value.
 */
package sk.o2.productsandtexts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductsAndTextsResponse(
        val productsAndTexts: ApiProductsAndTexts
)
