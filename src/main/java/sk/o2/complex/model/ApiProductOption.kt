/*
 * A product option's id and value; the value is read from the "value_" key.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiProductOption(
    val id: String,
    val value_: String,
)
