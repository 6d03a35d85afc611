/*
 * Holds one option decoded by either Moshi or kotlinx.serialization; all five fields are non-null.
 */
package sk.o2.productsandtexts

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class ApiOption(
    val optionId: String,
    val optionName: String,
    val optionLongName: String,
    val optionAutoResetCount: Int,
    val serviceProvider: String
)
