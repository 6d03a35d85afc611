package sk.o2.ocr.data.model.documentreview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * All nine keys are optional, and any that are missing or null give null properties. A repeated
 * key keeps its last value.
 */
class DocumentReviewResponseFieldLineJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DocumentReviewResponseFieldLine>() {
  /**
   * Indexes 6 and 7 (thresholdError, thresholdWarning) reuse formatErrorAdapter, and 8 (value)
   * reuses confirmedValueAdapter. Keep the when branches aligned with this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("confidence", "confirmedValue", "editRule", "formatError", "roi", "suggestions", "thresholdError", "thresholdWarning", "value")

  /**
   * javaObjectType keeps the Double boxed, so a JSON null confidence reads as null.
   */
  private val confidenceAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "confidence")

  /**
   * This adapter is shared by confirmedValue and value.
   */
  private val confirmedValueAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "confirmedValue")

  private val editRuleAdapter: JsonAdapter<DocumentReviewResponseFieldEditRule?> =
      moshi.adapter(DocumentReviewResponseFieldEditRule::class.java, emptySet(), "editRule")

  /**
   * This boxed Boolean adapter is shared by formatError, thresholdError and thresholdWarning.
   * Replacing it changes all three.
   */
  private val formatErrorAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "formatError")

  private val roiAdapter: JsonAdapter<Roi?> = moshi.adapter(Roi::class.java, emptySet(), "roi")

  private val suggestionsAdapter: JsonAdapter<List<Suggestion>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Suggestion::class.java),
      emptySet(), "suggestions")

  override fun fromJson(reader: JsonReader): DocumentReviewResponseFieldLine {
    var confidence: Double? = null
    var confirmedValue: String? = null
    var editRule: DocumentReviewResponseFieldEditRule? = null
    var formatError: Boolean? = null
    var roi: Roi? = null
    var suggestions: List<Suggestion>? = null
    var thresholdError: Boolean? = null
    var thresholdWarning: Boolean? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> confidence = confidenceAdapter.fromJson(reader)
        1 -> confirmedValue = confirmedValueAdapter.fromJson(reader)
        2 -> editRule = editRuleAdapter.fromJson(reader)
        3 -> formatError = formatErrorAdapter.fromJson(reader)
        4 -> roi = roiAdapter.fromJson(reader)
        5 -> suggestions = suggestionsAdapter.fromJson(reader)
        6 -> thresholdError = formatErrorAdapter.fromJson(reader)
        7 -> thresholdWarning = formatErrorAdapter.fromJson(reader)
        8 -> value = confirmedValueAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DocumentReviewResponseFieldLine(
        confidence = confidence,
        confirmedValue = confirmedValue,
        editRule = editRule,
        formatError = formatError,
        roi = roi,
        suggestions = suggestions,
        thresholdError = thresholdError,
        thresholdWarning = thresholdWarning,
        value = value
    )
  }

  /**
   * Every key is written even when its value is null. Whether a null is emitted or dropped follows
   * the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: DocumentReviewResponseFieldLine?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("confidence")
    confidenceAdapter.toJson(writer, value.confidence)
    writer.name("confirmedValue")
    confirmedValueAdapter.toJson(writer, value.confirmedValue)
    writer.name("editRule")
    editRuleAdapter.toJson(writer, value.editRule)
    writer.name("formatError")
    formatErrorAdapter.toJson(writer, value.formatError)
    writer.name("roi")
    roiAdapter.toJson(writer, value.roi)
    writer.name("suggestions")
    suggestionsAdapter.toJson(writer, value.suggestions)
    writer.name("thresholdError")
    formatErrorAdapter.toJson(writer, value.thresholdError)
    writer.name("thresholdWarning")
    formatErrorAdapter.toJson(writer, value.thresholdWarning)
    writer.name("value")
    confirmedValueAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(DocumentReviewResponseFieldLine)"
  }
}
