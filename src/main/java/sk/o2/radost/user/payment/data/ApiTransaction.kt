/*
 * One transaction from JSON; processedAt lands in processedDate as an unparsed string, and detail
 * in the nullable tariffDetail.
 */
package sk.o2.radost.user.payment.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiTransaction(
    val type: String,
    @SerialName("processedAt")
    val processedDate: String,
    val amount: Double,
    @SerialName("detail")
    val tariffDetail: ApiTariffDetail?,
    val hasDetail: Boolean
)
