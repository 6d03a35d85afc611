/*
 * Models a tariff as an identifier and a title read from tariffId and tariffName, and exposes them
 * as ApiTariff's type and name.
 */
package sk.o2.productsandtexts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ApiSimpleTariff(
    @Json(name = "tariffId") val id: String,
    @Json(name = "tariffName") val title: String,
) : ApiTariff() {
    override val type: String
        get() = id
    override val name: String
        get() = title
}
