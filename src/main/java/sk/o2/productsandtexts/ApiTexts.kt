/*
 * Texts payload with lists of tariffs and soda, url and shop maps, country maps and ID documents.
 * Every part is nullable, and the JSON key IDDocuments maps to idDocuments.
 */
package sk.o2.productsandtexts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiTexts(
    @Json(name = "tariffs")
    val tariffs: List<ApiTariff>?,
    @Json(name = "soda")
    val soda: List<ApiSoda>?,
    @Json(name = "urls")
    val urls: Map<String, String>?,
    @Json(name = "shops")
    val shops: Map<String, String>?,
    @Json(name = "countries")
    val countries: List<Map<String, String>>?,
    @Json(name = "IDDocuments")
    val idDocuments: ApiIdDocuments?
)
