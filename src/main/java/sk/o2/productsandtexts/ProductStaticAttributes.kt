/*
 * Optional attribute name and value pair, usable with both Moshi and kotlinx serialization.
 */
package sk.o2.productsandtexts

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class ProductStaticAttributes(
        val attributeName: String?,
        val attributeValue: String?
)
