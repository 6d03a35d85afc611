/*
 * Pairs a ServiceProductOptionId with a ServiceProductOptionValue, and the @JsonClass annotation
 * asks Moshi to generate the adapter for it.
 */
package sk.o2.services

import com.squareup.moshi.JsonClass
import model.ServiceProductOptionId
import model.ServiceProductOptionValue

@JsonClass(generateAdapter = true)
data class ServiceProductOption(
    val id: ServiceProductOptionId,
    val value: ServiceProductOptionValue
)
