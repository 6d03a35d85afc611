/*
 * The subscriber's credit amount, with an optional end of validity.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiCurrentCredit(
    val creditAmount: Double,
    val creditValidTo: String?,
)
