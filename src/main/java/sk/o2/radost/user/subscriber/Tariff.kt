/*
 * Declares what every tariff subtype must expose: a TariffId, a name and a nullable
 * validToTimestamp.
 */
package sk.o2.radost.user.subscriber

import com.squareup.moshi.JsonClass
import tariff.TariffId

@JsonClass(generateAdapter = true)
sealed class Tariff {

    abstract val id: TariffId

    abstract val name: String

    abstract val validToTimestamp: Long?
}
