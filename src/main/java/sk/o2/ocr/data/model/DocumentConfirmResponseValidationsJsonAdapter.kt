/*
 * Converts DocumentConfirmResponseValidations to and from a JSON object with the one key
 * birthNumberAgeCheckValid. The field is nullable, so absence, JSON null and a Boolean value are
 * all accepted. Unknown keys are skipped, so {} reads as a model whose flag is null.
 */
package sk.o2.ocr.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DocumentConfirmResponseValidationsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DocumentConfirmResponseValidations>() {
  /**
   * The single name maps to index 0; any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("birthNumberAgeCheckValid")

  /**
   * The boxed Boolean type lets the delegate return null for a JSON null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "birthNumberAgeCheckValid")

  override fun fromJson(reader: JsonReader): DocumentConfirmResponseValidations {
    var birthNumberAgeCheckValid: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null check is made here, so a later null for a repeated key overwrites an earlier
        // true or false.
        0 -> birthNumberAgeCheckValid = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Both the unmatched name and its value are consumed to keep the reader positioned on
          // the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No property is required, so construction cannot fail for missing keys.
    return DocumentConfirmResponseValidations(birthNumberAgeCheckValid)
  }

  /**
   * A null value throws NullPointerException; use nullSafe() to write null.
   */
  override fun toJson(writer: JsonWriter, value: DocumentConfirmResponseValidations?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("birthNumberAgeCheckValid")
    nullableBooleanAdapter.toJson(writer, value.birthNumberAgeCheckValid)
    writer.endObject()
  }

  /**
   * Returns a constant label naming the model; the builder capacity is only a presizing hint.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("DocumentConfirmResponseValidations").append(')')
    }
}
