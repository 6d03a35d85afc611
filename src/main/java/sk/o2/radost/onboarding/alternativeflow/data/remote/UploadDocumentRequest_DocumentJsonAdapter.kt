/*
 * Reads and writes UploadDocumentRequest.Document as a JSON object with required type and code
 * strings and an optional expiryDate. Values are collected in locals during the loop, and the
 * required ones are checked once the object is closed.
 */
package sk.o2.radost.onboarding.alternativeflow.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UploadDocumentRequest_DocumentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UploadDocumentRequest.Document>() {
  /**
   * selectName maps type to 0, code to 1, expiryDate to 2 and anything else to -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "code", "expiryDate")

  /**
   * This adapter is also used for code, since both are non-null strings.
   */
  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val expiryDateAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "expiryDate")

  override fun fromJson(reader: JsonReader): UploadDocumentRequest.Document {
    var type: String? = null
    var code: String? = null
    var expiryDate: String? = null
      reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> code = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        // A null or absent expiryDate is kept as null rather than rejected.
        2 -> expiryDate = expiryDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With {"type":"X"} alone, type passes but code is null, so construction stops with a
    // missing-property error for code.
    return UploadDocumentRequest.Document(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        expiryDate = expiryDate
    )
  }

  override fun toJson(writer: JsonWriter, value: UploadDocumentRequest.Document?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("code")
    typeAdapter.toJson(writer, value.code)
    writer.name("expiryDate")
    expiryDateAdapter.toJson(writer, value.expiryDate)
    writer.endObject()
  }

  /**
   * The 56 only sets the builder's initial capacity and does not change the resulting string.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("UploadDocumentRequest.Document").append(')') }
}
