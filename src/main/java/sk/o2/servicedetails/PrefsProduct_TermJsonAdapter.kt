/*
 * Converts PrefsProduct.Term to and from a JSON object with two required strings, id and text.
 * Unknown keys are skipped, and a null or missing value for either key makes fromJson throw.
 */
package sk.o2.servicedetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PrefsProduct_TermJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PrefsProduct.Term>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "text")

  /**
   * Shared by id and text, which are both non-null strings.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PrefsProduct.Term").append(')') }

  public override fun fromJson(reader: JsonReader): PrefsProduct.Term {
    var id: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is id and 1 is text, matching the options order; -1 marks an unknown key.
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> text = idAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("text", "text", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run after endObject, so the whole object is consumed even when a key is missing.
    return PrefsProduct.Term(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  /**
   * Null input throws instead of writing a JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: PrefsProduct.Term?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("text")
    idAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
