/*
 * The subscriber's invoice email; a missing key or a null value gives null.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Email(
    val invoiceEmail: String? = null,
)
