/*
 * Holds four required strings read by Moshi: label, text, image and link.
 */
package sk.o2.productsandtexts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiSoda(
    val label: String,
    val text: String,
    val image: String,
    val link: String,
)
