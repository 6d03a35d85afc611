package sk.o2.productsandtexts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductStaticAttributes(
        val attributeName: String?,
        val attributeValue: String?
)
