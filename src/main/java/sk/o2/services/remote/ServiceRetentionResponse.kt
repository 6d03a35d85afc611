/*
 * Holds the deactivation promo offer decoded from the retention endpoint.
 */
package sk.o2.services.remote

import kotlinx.serialization.Serializable

@Serializable
internal data class ServiceRetentionResponse(
    val servicePromoOffer: ApiServiceRetention
)
