/*
 * Holds a description and a list of options, both read from and written to the JSON key "option"
 * by Moshi and by kotlinx.serialization alike.
 */
package sk.o2.productsandtexts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class ApiProductOption(
    val description: String,
    @Json(name = "option") @SerialName("option") val options: List<ApiOption>
)
