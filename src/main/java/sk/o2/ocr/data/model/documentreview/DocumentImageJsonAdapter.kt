/*
 * Maps a JSON object to DocumentImage and back, handling an optional face region (Roi), a required
 * DocumentPage and a required string of image data. fromJson ignores unknown keys and lets
 * faceImageCoordinates be absent or null. It throws when page or normalizedImageData is null
 * (inside the loop) or absent (after endObject). toJson writes the three keys in options order.
 */
package sk.o2.ocr.data.model.documentreview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import sk.o2.ocr.data.model.processdocument.DocumentPage

internal class DocumentImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DocumentImage>() {
  /**
   * The when branches in fromJson depend on this order: 0 is faceImageCoordinates, 1 is page and 2
   * is normalizedImageData.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("faceImageCoordinates", "page", "normalizedImageData")

  private val roiAdapter: JsonAdapter<Roi?> = moshi.adapter(Roi::class.java, emptySet(),
      "faceImageCoordinates")

  private val pageAdapter: JsonAdapter<DocumentPage> = moshi.adapter(DocumentPage::class.java,
      emptySet(), "page")

  /**
   * The type is non-null String. The value is read and written as a JSON string.
   */
  private val normalizedImageDataAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "normalizedImageData")

  override fun fromJson(reader: JsonReader): DocumentImage {
    var faceImageCoordinates: Roi? = null
    var page: DocumentPage? = null
    var normalizedImageData: String? = null
    reader.beginObject()
    // A repeated key keeps the last value read.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> faceImageCoordinates = roiAdapter.fromJson(reader)
        1 -> page = pageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page",
            reader)
        2 -> normalizedImageData = normalizedImageDataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("normalizedImageData", "normalizedImageData", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object holding page and normalizedImageData but no faceImageCoordinates gives a
    // DocumentImage whose faceImageCoordinates is null, while leaving out page throws
    // missingProperty naming page.
    return DocumentImage(
        faceImageCoordinates = faceImageCoordinates,
        page = page ?: throw Util.missingProperty("page", "page", reader),
        normalizedImageData = normalizedImageData ?: throw Util.missingProperty("normalizedImageData",
            "normalizedImageData", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DocumentImage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("faceImageCoordinates")
    roiAdapter.toJson(writer, value.faceImageCoordinates)
    writer.name("page")
    pageAdapter.toJson(writer, value.page)
    writer.name("normalizedImageData")
    normalizedImageDataAdapter.toJson(writer, value.normalizedImageData)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(DocumentImage)"
  }
}
