/*
 * One tariff of the subscriber: its id, its status and an optional name.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiTariff(
    val id: String,
    val name: String?,
    val status: String,
)
