/*
 * Converts one {"name": ..., "value": ...} entry to ApiConfig.NameValue and back. Both keys are
 * required and must be non-null. fromJson stores them in local nullable holders as they arrive, in
 * any order, and builds the entry after endObject. toJson writes name before value.
 */
package sk.o2.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class ApiConfig_NameValueJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiConfig.NameValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * The Any adapter accepts any JSON type, so {"name":"a","value":5} yields the number as the
   * Double 5.0, and nested objects or arrays come back as maps or lists.
   */
  private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "value")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ApiConfig.NameValue {
    var name: String? = null
    var value_: Any? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)

        1 -> value_ = anyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both keys are absent, name is reported, because the arguments are checked in this order.
    return ApiConfig.NameValue(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: ApiConfig.NameValue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("value")
    // The value is written through the adapter that matches its runtime class, so a map or list
    // read earlier is written back as an object or array.
    anyAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ApiConfig.NameValue").append(')')
    }
}
