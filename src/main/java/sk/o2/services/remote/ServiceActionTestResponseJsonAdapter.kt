/*
 * Converts ServiceActionTestResponse to and from a JSON object whose single required key
 * "affectedServices" holds a nested ApiServiceActionTestResult object, which becomes the Kotlin
 * property result. The nested object is handed to the adapter Moshi holds for
 * ApiServiceActionTestResult. Writing uses the same key, so the wrapper survives a round trip.
 */
package sk.o2.services.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServiceActionTestResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceActionTestResponse>() {
  private val options = JsonReader.Options.of("affectedServices")
  private val resultAdapter = moshi.adapter<ApiServiceActionTestResult>(ApiServiceActionTestResult::class.java, emptySet(), "result")

  override fun fromJson(reader: JsonReader): ServiceActionTestResponse {
    var result: ApiServiceActionTestResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The error names both the property (result) and the JSON key (affectedServices), which
          // lets a failure be traced to the field in the payload.
          result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "affectedServices", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object that lacks the "affectedServices" key fails here with a missing-property error.
    return ServiceActionTestResponse(
        result = result ?: throw Util.missingProperty("result", "affectedServices", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ServiceActionTestResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("affectedServices")
    resultAdapter.toJson(writer, value.result)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ServiceActionTestResponse)"
}
