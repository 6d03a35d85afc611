/*
 * Converts DocumentReviewResponseFieldLine to and from a JSON object holding two strings, two
 * flags, an edit rule and a region of interest. Four delegate adapters serve six keys, so fromJson
 * and toJson pick the adapter by value type rather than by key. The nested editRule and roi
 * objects are handed to the adapters Moshi returns for their classes.
 */
package sk.o2.ocr.data.model.documentreview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * All six keys are optional, and any that are missing or null give null properties. A repeated
 * key keeps its last value.
 */
class DocumentReviewResponseFieldLineJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DocumentReviewResponseFieldLine>() {
  /**
   * Index 4 (thresholdWarning) reuses thresholdErrorAdapter, and 5 (value) reuses
   * confirmedValueAdapter. Keep the when branches aligned with this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("confirmedValue", "editRule", "roi", "thresholdError", "thresholdWarning", "value")

  private val confirmedValueAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "confirmedValue")

  private val editRuleAdapter: JsonAdapter<DocumentReviewResponseFieldEditRule?> =
      moshi.adapter(DocumentReviewResponseFieldEditRule::class.java, emptySet(), "editRule")

  /**
   * This boxed Boolean adapter is shared by thresholdError and thresholdWarning.
   * Replacing it changes both.
   */
  private val thresholdErrorAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "thresholdError")

  private val roiAdapter: JsonAdapter<Roi?> = moshi.adapter(Roi::class.java, emptySet(), "roi")

  /**
   * Each local starts as null, so a line such as {"thresholdWarning": true} produces
   * thresholdWarning true and the other five properties null.
   */
  override fun fromJson(reader: JsonReader): DocumentReviewResponseFieldLine {
    var confirmedValue: String? = null
    var editRule: DocumentReviewResponseFieldEditRule? = null
    var roi: Roi? = null
    var thresholdError: Boolean? = null
    var thresholdWarning: Boolean? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> confirmedValue = confirmedValueAdapter.fromJson(reader)
        // editRule is decoded as a nested object by the DocumentReviewResponseFieldEditRule
        // adapter, which consumes the whole sub-object before the loop reads the next key.
        1 -> editRule = editRuleAdapter.fromJson(reader)
        2 -> roi = roiAdapter.fromJson(reader)
        3 -> thresholdError = thresholdErrorAdapter.fromJson(reader)
        4 -> thresholdWarning = thresholdErrorAdapter.fromJson(reader)
        5 -> value = confirmedValueAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DocumentReviewResponseFieldLine(
        confirmedValue = confirmedValue,
        editRule = editRule,
        roi = roi,
        thresholdError = thresholdError,
        thresholdWarning = thresholdWarning,
        value = value
    )
  }

  /**
   * Keys are written in the same order as options, not in the input order, so a parsed line
   * written back out may have its keys reordered but keeps every value.
   */
  override fun toJson(writer: JsonWriter, value: DocumentReviewResponseFieldLine?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("confirmedValue")
    confirmedValueAdapter.toJson(writer, value.confirmedValue)
    writer.name("editRule")
    editRuleAdapter.toJson(writer, value.editRule)
    writer.name("roi")
    roiAdapter.toJson(writer, value.roi)
    writer.name("thresholdError")
    thresholdErrorAdapter.toJson(writer, value.thresholdError)
    writer.name("thresholdWarning")
    thresholdErrorAdapter.toJson(writer, value.thresholdWarning)
    writer.name("value")
    confirmedValueAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(DocumentReviewResponseFieldLine)"
  }
}
