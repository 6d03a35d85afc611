package sk.o2.productsandtexts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key "option" maps to the property options. Both description and options are required.
 */
@JsonClass(generateAdapter = true)
data class ApiProductOption(
    val description: String,
    @Json(name = "option") val options: List<ApiOption>
)
