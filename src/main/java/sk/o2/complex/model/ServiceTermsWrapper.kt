/*
 * Wraps a service's terms under the key "serviceTerm".
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceTermsWrapper(
    val serviceTerm: List<ServiceTerm>,
)
