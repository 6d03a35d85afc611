/*
 * One answer of an nbo entry, with its priority and displayed text.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiNboAnswer(
    val id: String,
    val priority: Int,
    val displayValue: String,
)
