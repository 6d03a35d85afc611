/*
 * Groups identity document entries from JSON into three lists of string-to-string maps, and none
 * of the three may be null.
 */
package sk.o2.productsandtexts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiIdDocuments(
    @Json(name = "skIDCards") val skDefault: List<Map<String, String>>,
    @Json(name = "skAlternativeIDs") val skAlternative: List<Map<String, String>>,
    @Json(name = "otherIDs") val other: List<Map<String, String>>
)
