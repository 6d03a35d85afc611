/*
 * One accumulated charge: quantity and value with their units; only valueWithVAT is required.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiAccumulatedCharge(
    val unit: String?,
    val unitISO: String?,
    val quantity: Double?,
    val value: Double?,
    val valueWithVAT: Double,
)
