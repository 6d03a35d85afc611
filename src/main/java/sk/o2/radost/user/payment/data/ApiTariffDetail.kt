/*
 * Tariff detail read from JSON; the originalPriceWithVAT key fills originalPriceWithVat, which may
 * be null.
 */
package sk.o2.radost.user.payment.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiTariffDetail(
    val tariffId: String,
    @SerialName("originalPriceWithVAT")
    val originalPriceWithVat: Double?
)
