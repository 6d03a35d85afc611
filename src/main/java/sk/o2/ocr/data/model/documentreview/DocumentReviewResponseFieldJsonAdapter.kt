/*
 * Converts DocumentReviewResponseField to and from JSON: a Prediction under pageType, a string
 * under type and a list of DocumentReviewResponseFieldLine objects under lines. All three are
 * optional, and each list element is decoded by the adapter Moshi supplies for
 * DocumentReviewResponseFieldLine. Unknown keys are skipped, and a repeated key keeps its last
 * value.
 */
package sk.o2.ocr.data.model.documentreview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import prediction.Prediction

class DocumentReviewResponseFieldJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DocumentReviewResponseField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pageType", "type", "lines")

  private val pageTypeAdapter: JsonAdapter<Prediction?> = moshi.adapter(Prediction::class.java,
      emptySet(), "pageType")

  private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Unlike the required lists in ApiDocumentReviewResponseJsonAdapter, this list may be null, so a
   * missing or null lines key leaves lines null rather than throwing; an empty array gives an
   * empty list.
   */
  private val linesAdapter: JsonAdapter<List<DocumentReviewResponseFieldLine>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DocumentReviewResponseFieldLine::class.java), emptySet(), "lines")

  override fun fromJson(reader: JsonReader): DocumentReviewResponseField {
    var pageType: Prediction? = null
    var type: String? = null
    var lines: List<DocumentReviewResponseFieldLine>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pageType = pageTypeAdapter.fromJson(reader)
        1 -> type = typeAdapter.fromJson(reader)
        2 -> lines = linesAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DocumentReviewResponseField(
        pageType = pageType,
        type = type,
        lines = lines
    )
  }

  override fun toJson(writer: JsonWriter, value: DocumentReviewResponseField?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // pageType, type and lines are written in this fixed order, whatever order they had in the
    // input.
    writer.beginObject()
    writer.name("pageType")
    pageTypeAdapter.toJson(writer, value.pageType)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("lines")
    linesAdapter.toJson(writer, value.lines)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(DocumentReviewResponseField)"
  }
}
