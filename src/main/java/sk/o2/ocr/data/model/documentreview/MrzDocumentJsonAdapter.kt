/*
 * Converts MrzDocument to and from a JSON object with a single optional key, dateOfExpiry, whose
 * nested object is handled by the adapter Moshi provides for MrzField.
 */
package sk.o2.ocr.data.model.documentreview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MrzDocumentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MrzDocument>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dateOfExpiry")

  private val dateOfExpiryAdapter: JsonAdapter<MrzField?> = moshi.adapter(MrzField::class.java,
      emptySet(), "dateOfExpiry")

  override fun fromJson(reader: JsonReader): MrzDocument {
    var dateOfExpiry: MrzField? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Only dateOfExpiry is recognised: {"dateOfExpiry": {...}, "other": 1} keeps the first and
      // skips the second, and {} yields an MrzDocument with dateOfExpiry null.
      when (reader.selectName(options)) {
        0 -> dateOfExpiry = dateOfExpiryAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MrzDocument(
        dateOfExpiry = dateOfExpiry
    )
  }

  override fun toJson(writer: JsonWriter, value: MrzDocument?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dateOfExpiry")
    dateOfExpiryAdapter.toJson(writer, value.dateOfExpiry)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(MrzDocument)"
  }
}
