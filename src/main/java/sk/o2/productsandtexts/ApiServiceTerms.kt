/*
 * Holds one service term: its identifier and its text, both required strings.
 */
package sk.o2.productsandtexts

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class ApiServiceTerms(
    val termId: String,
    val termText: String
)
