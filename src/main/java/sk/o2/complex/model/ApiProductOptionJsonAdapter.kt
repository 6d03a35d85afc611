/*
 * Converts between ApiProductOption and a two-key JSON object whose "value" key maps to the
 * property value_. Both keys are required. An explicit null fails while reading, and a missing key
 * fails when the object is built.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiProductOptionJsonAdapter(moshi: Moshi) : JsonAdapter<ApiProductOption>() {
  private val options = JsonReader.Options.of(
      "id",
      "value"
  )

  /**
   * One string adapter is shared by both keys.
   */
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): ApiProductOption {
    var id: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // The JSON key "value" fills value_, and toJson writes that property back under "value".
        1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":"a"} passes through the loop and then fails here because "value" is
    // missing.
    return ApiProductOption(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        value_ = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  /**
   * A null ApiProductOption is refused unless the adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ApiProductOption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value_)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter").append('(').
      append("ApiProductOption").append(')') }
}
