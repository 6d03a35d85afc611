/*
 * Base type for tariff entries, each exposing a type label and a name.
 */
package sk.o2.productsandtexts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
sealed class ApiTariff {
    abstract val type: String
    abstract val name: String
}
