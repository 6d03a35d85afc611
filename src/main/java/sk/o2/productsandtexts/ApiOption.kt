package sk.o2.productsandtexts

import com.squareup.moshi.JsonClass

/**
 * Property names double as JSON keys, and every field is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class ApiOption(
    val optionId: String,
    val optionName: String,
    val optionLongName: String,
    val optionAutoResetCount: Int,
    val serviceProvider: String
)
