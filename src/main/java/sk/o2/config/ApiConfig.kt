/*
 * Models a configuration payload as an optional list of records, each pairing a required name with
 * a required value of any JSON type.
 */
package sk.o2.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiConfig(
  @Json(name = "record")
  val record: List<NameValue>?,
) {
  @JsonClass(generateAdapter = true)
  public data class NameValue(
    @Json(name = "name")
    val name: String,
    @Json(name = "value")
    val value: Any,
  )
}
