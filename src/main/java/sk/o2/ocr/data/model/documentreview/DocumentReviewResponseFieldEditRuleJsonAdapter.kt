/*
 * Converts DocumentReviewResponseFieldEditRule to and from a JSON object with an editRuleType enum
 * and a numeric value. Both are optional, so missing or null keys give null properties, and
 * unknown keys are skipped.
 */
package sk.o2.ocr.data.model.documentreview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DocumentReviewResponseFieldEditRuleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DocumentReviewResponseFieldEditRule>() {
  private val options: JsonReader.Options = JsonReader.Options.of("editRuleType", "value")

  private val editRuleTypeAdapter: JsonAdapter<DocumentReviewResponseFieldEditRule.EditRuleType?> =
      moshi.adapter(DocumentReviewResponseFieldEditRule.EditRuleType::class.java, emptySet(),
      "editRuleType")

  /**
   * javaObjectType asks for the boxed java.lang.Double, whose adapter can carry null;
   * Double::class.java would be the primitive double. A JSON integer such as 3 is read as 3.0.
   */
  private val valueAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "value")

  override fun fromJson(reader: JsonReader): DocumentReviewResponseFieldEditRule {
    var editRuleType: DocumentReviewResponseFieldEditRule.EditRuleType? = null
    var value: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> editRuleType = editRuleTypeAdapter.fromJson(reader)
        1 -> value = valueAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DocumentReviewResponseFieldEditRule(
        editRuleType = editRuleType,
        value = value
    )
  }

  /**
   * Both keys are always written, and null properties are passed on to the delegate adapters.
   */
  override fun toJson(writer: JsonWriter, value: DocumentReviewResponseFieldEditRule?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("editRuleType")
    editRuleTypeAdapter.toJson(writer, value.editRuleType)
    writer.name("value")
    valueAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(DocumentReviewResponseFieldEditRule)"
  }
}
