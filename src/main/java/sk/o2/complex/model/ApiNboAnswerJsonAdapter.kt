/*
 * Converts between a JSON object and ApiNboAnswer, whose three keys id, priority and displayValue
 * are all required. fromJson rejects an explicit null as soon as it reads one, and rejects a
 * missing key once the object is closed. toJson writes the three keys back in the same order.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiNboAnswerJsonAdapter(moshi: Moshi) : JsonAdapter<ApiNboAnswer>() {
  /**
   * selectName returns positions in this table: branch 0 is id, 1 is priority and 2 is
   * displayValue.
   */
  private val options = JsonReader.Options.of(
      "id",
      "priority",
      "displayValue"
  )

  /**
   * Shared by both string keys, id and displayValue.
   */
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

  private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "priority")

  override fun fromJson(reader: JsonReader): ApiNboAnswer {
    var id: String? = null
    var priority: Int? = null
    var displayValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority",
            "priority", reader)
        2 -> displayValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "displayValue", "displayValue", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is reported here, after the whole object has been consumed. A
    // repeated key keeps its last value.
    return ApiNboAnswer(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        priority = priority ?: throw Util.missingProperty("priority", "priority", reader),
        displayValue = displayValue ?: throw Util.missingProperty("displayValue", "displayValue",
            reader)
    )
  }

  /**
   * A null ApiNboAnswer is refused; wrap the adapter with nullSafe() to allow one.
   */
  override fun toJson(writer: JsonWriter, value_: ApiNboAnswer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("priority")
    intAdapter.toJson(writer, value_.priority)
    writer.name("displayValue")
    stringAdapter.toJson(writer, value_.displayValue)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter").append('(').append("ApiNboAnswer").append(')') }
}
