/*
 * Converts ApiServiceActionTestResult to and from JSON, where the list of affected services is
 * carried under the key "service" and a required validationToken sits beside it. The list goes
 * through the List<ApiAffectedService> adapter that Moshi supplies, and that adapter parses each
 * element with the ApiAffectedService adapter. fromJson accepts the keys in any order, and toJson
 * writes "service" first and then "validationToken".
 */
package sk.o2.services.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiServiceActionTestResultJsonAdapter(moshi: Moshi) : JsonAdapter<ApiServiceActionTestResult>() {
  /**
   * Index 0 reads the JSON key "service" into the affectedServices property, and index 1 reads
   * validationToken.
   */
  private val options = JsonReader.Options.of("service", "validationToken")
  private val affectedServicesAdapter = moshi.adapter<List<ApiAffectedService>>(
      Types.newParameterizedType(List::class.java, ApiAffectedService::class.java),
      emptySet(), "affectedServices")
  private val validationTokenAdapter = moshi.adapter<String>(String::class.java, emptySet(), "validationToken")

  override fun fromJson(reader: JsonReader): ApiServiceActionTestResult {
    var affectedServices: List<ApiAffectedService>? = null
    var validationToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here: a missing key and a JSON null both leave affectedServices
        // null, and an empty array gives an empty list.
        0 -> affectedServices = affectedServicesAdapter.fromJson(reader)
        // A null token fails here, while a missing token only fails when the object is built
        // below.
        1 -> validationToken = validationTokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validationToken",
            "validationToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiServiceActionTestResult(affectedServices = affectedServices,
        validationToken = validationToken ?: throw Util.missingProperty("validationToken", "validationToken", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiServiceActionTestResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("service")
    // The list is written back under "service", the same key the read side expects, so a round
    // trip keeps it.
    affectedServicesAdapter.toJson(writer, value.affectedServices)
    writer.name("validationToken")
    validationTokenAdapter.toJson(writer, value.validationToken)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ApiServiceActionTestResult)"
}
