/*
 * Holds one tariff read from JSON. It maps the service's field names onto the id and title that
 * ApiTariff declares, and adds colour, price, period and allowance values.
 */
package sk.o2.productsandtexts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only the voice quantity and the out-of-allowance rate accept null; all other fields are
 * non-null.
 */
@JsonClass(generateAdapter = true)
data class ApiFullTariff(
    @Json(name = "tariffId") override val id: String,
    @Json(name = "tariffName") override val title: String,
    @Json(name = "bkgColorHex") val color: String,
    @Json(name = "rcAmount") val price: Double,
    @Json(name = "period") val period: Int,
    @Json(name = "dataQuantity") val dataQuantity: String,
    @Json(name = "voiceXMSQuantity") val voiceQuantity: String?,
    @Json(name = "voiceXMSRateOutOfAllowance") val overUsageUnitPrice: Double?,
    @Json(name = "EUdataQuantity") val euRoamingAllowance: String,
) : ApiTariff()
