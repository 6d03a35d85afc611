/*
 * Reads and writes ApiConfig, whose only key "record" holds an optional array of name/value
 * entries. fromJson scans the keys and passes the array to a list adapter, which reads each
 * element with the NameValue adapter. toJson always writes the "record" key.
 */
package sk.o2.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class ApiConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("record")

  private val recordAdapter: JsonAdapter<List<ApiConfig.NameValue>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiConfig.NameValue::class.java),
      emptySet(), "record")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ApiConfig {
    var record: List<ApiConfig.NameValue>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check, so an explicit null and a missing key both leave record null. If
        // the key repeats, the last array is kept.
        0 -> record = recordAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiConfig(
        record = record
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: ApiConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("record")
    recordAdapter.toJson(writer, value_.record)
    writer.endObject()
  }

  /**
   * The capacity is only a size hint: the result "GeneratedJsonAdapter(ApiConfig)" has 31
   * characters.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ApiConfig").append(')')
    }
}
