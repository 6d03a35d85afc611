/*
 * Converts ApiAffectedService to and from a JSON object with the keys productId, productName,
 * serviceGroup and action. fromJson stores each key in a local variable in whatever order the keys
 * arrive, and only builds the object after the closing brace has been read. toJson writes the four
 * keys in a fixed order. productId, productName and action must be present and non-null, while
 * serviceGroup may be missing or null. One String adapter serves the three required fields, and a
 * second one serves serviceGroup.
 */
package sk.o2.services.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiAffectedServiceJsonAdapter(moshi: Moshi) : JsonAdapter<ApiAffectedService>() {
  /**
   * The position of each name in this list is the branch number that selectName returns below, so
   * reordering the list means renumbering the when branches.
   */
  private val options = JsonReader.Options.of("productId", "productName", "serviceGroup", "action")
  private val productIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")
  private val serviceGroupAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "serviceGroup")

  override fun fromJson(reader: JsonReader): ApiAffectedService {
    var productId: String? = null
    var productName: String? = null
    var serviceGroup: String? = null
    var action: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while a key that is missing is only caught
        // after endObject.
        0 -> productId = productIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "productId", reader)
        1 -> productName = productIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productName", "productName", reader)
        // A JSON null and a missing key both leave serviceGroup null, so neither case fails.
        2 -> serviceGroup = serviceGroupAdapter.fromJson(reader) // serviceGroup is nullable
        3 -> action = productIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the value read last is the one kept.
    return ApiAffectedService(
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
        productName = productName ?: throw Util.missingProperty("productName", "productName", reader),
        serviceGroup = serviceGroup,
        action = action ?: throw Util.missingProperty("action", "action", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiAffectedService?) {
    // A null top-level value is rejected outright, so callers that need to write null must wrap
    // this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    productIdAdapter.toJson(writer, value.productId)
    writer.name("productName")
    productIdAdapter.toJson(writer, value.productName)
    writer.name("serviceGroup")
    // This is the only one of the four values that may be null when it reaches its adapter.
    serviceGroupAdapter.toJson(writer, value.serviceGroup)
    writer.name("action")
    productIdAdapter.toJson(writer, value.action)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ApiAffectedService)"
}
