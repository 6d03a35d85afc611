/*
 * Converts ApiProcessDocumentRequest to and from a JSON object whose four properties,
 * documentType, documentCountry, imageName and imageData, are all required strings handled by one
 * shared String adapter. fromJson stores each value as it meets its key and skips unknown keys. It
 * checks for absent keys only after endObject, since keys may arrive in any order. toJson emits
 * the four keys in a fixed order.
 */
package sk.o2.ocr.data.model.processdocument

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiProcessDocumentRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiProcessDocumentRequest>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("documentType", "documentCountry", "imageName", "imageData")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "documentType")

  public override fun toString(): String =
      "GeneratedJsonAdapter(${"ApiProcessDocumentRequest"})"

  public override fun fromJson(reader: JsonReader): ApiProcessDocumentRequest {
    var documentType: String? = null
    var documentCountry: String? = null
    var imageName: String? = null
    var imageData: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any of these keys throws at once through Util.unexpectedNull
        // instead of being stored, so a null never reaches the constructor.
        0 -> documentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documentType", "documentType", reader)
        1 -> documentCountry = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documentCountry", "documentCountry", reader)
        2 -> imageName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageName", "imageName", reader)
        3 -> imageData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageData", "imageData", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A variable that is still null means its key never appeared. For example, an object with only
    // documentType and imageName fails here on documentCountry, the first absent field checked.
    return ApiProcessDocumentRequest(
      documentType = documentType ?: throw Util.missingProperty("documentType", "documentType",
          reader),
      documentCountry = documentCountry ?: throw Util.missingProperty("documentCountry",
          "documentCountry", reader),
      imageName = imageName ?: throw Util.missingProperty("imageName", "imageName", reader),
      imageData = imageData ?: throw Util.missingProperty("imageData", "imageData", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiProcessDocumentRequest?) {
    // A null request is rejected rather than written as JSON null; callers that need that must use
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("documentType")
    stringAdapter.toJson(writer, value_.documentType)
    writer.name("documentCountry")
    stringAdapter.toJson(writer, value_.documentCountry)
    writer.name("imageName")
    stringAdapter.toJson(writer, value_.imageName)
    writer.name("imageData")
    stringAdapter.toJson(writer, value_.imageData)
    writer.endObject()
  }
}
