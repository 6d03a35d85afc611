/*
 * Converts ApiBrowserStoryAction to and from a JSON object holding one required string under
 * "value". ApiStoryActionJsonAdapter registers this class as its OPEN_BROWSER subtype.
 */
package sk.o2.stories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiBrowserStoryActionJsonAdapter(moshi: Moshi) : JsonAdapter<ApiBrowserStoryAction>() {
  private val options = JsonReader.Options.of("value")
  private val valueAdapter = moshi.adapter<String>(String::class.java, emptySet(), "value")

  override fun fromJson(reader: JsonReader): ApiBrowserStoryAction {
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here, while a missing key only fails after endObject.
        0 -> value = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiBrowserStoryAction(
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiBrowserStoryAction?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    // Only "value" is written here. A type label, if one is needed, comes from the polymorphic
    // adapter that wraps this one.
    valueAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ApiBrowserStoryAction)"
}
