package sk.o2.productsandtexts

import com.squareup.moshi.JsonClass

/**
 * termId and termText are both required, and neither may be null.
 */
@JsonClass(generateAdapter = true)
data class ApiServiceTerms(
    val termId: String,
    val termText: String
)
