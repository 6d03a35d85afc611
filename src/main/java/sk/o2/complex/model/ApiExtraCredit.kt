/*
 * An extra credit amount together with its required validity end.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiExtraCredit(
    val amount: Double,
    val validTo: String,
)
