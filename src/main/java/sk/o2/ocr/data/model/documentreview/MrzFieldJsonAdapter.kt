/*
 * Converts MrzField to and from a JSON object with an optional containsError flag and optional
 * text. Missing, null or unknown keys never cause a failure; they leave the property null or are
 * skipped.
 */
package sk.o2.ocr.data.model.documentreview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MrzFieldJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MrzField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("containsError", "text")

  /**
   * javaObjectType selects the boxed Boolean, so a JSON null maps to a null containsError rather
   * than failing.
   */
  private val containsErrorAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "containsError")

  private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  /**
   * For {"text": "X"} the result has text X and containsError null, not false.
   */
  override fun fromJson(reader: JsonReader): MrzField {
    var containsError: Boolean? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> containsError = containsErrorAdapter.fromJson(reader)
        1 -> text = textAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MrzField(
        containsError = containsError,
        text = text
    )
  }

  override fun toJson(writer: JsonWriter, value: MrzField?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("containsError")
    containsErrorAdapter.toJson(writer, value.containsError)
    writer.name("text")
    textAdapter.toJson(writer, value.text)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(MrzField)"
  }
}
