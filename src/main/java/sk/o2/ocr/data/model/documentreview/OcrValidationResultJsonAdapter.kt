/*
 * Converts OcrValidationResult to and from a JSON object with the keys code, errorCode, reason and
 * valid, passing each value to an adapter taken from the Moshi instance at construction. Reading
 * walks the object once, matches each name to its index in options and skips unknown keys. It then
 * builds the result after the closing brace. No field is required: an absent key or a JSON null
 * leaves that property null, and a repeated key keeps its last value.
 */
package sk.o2.ocr.data.model.documentreview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class OcrValidationResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OcrValidationResult>() {
  /**
   * The order of these names sets the indices 0 to 3 that selectName returns in fromJson, so
   * reordering them without changing the when branches would send values to the wrong fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("code", "errorCode", "reason", "valid")

  private val codeAdapter: JsonAdapter<OcrValidationResult.Code> =
      moshi.adapter<OcrValidationResult.Code>(OcrValidationResult.Code::class.java, emptySet(),
      "code")

  private val errorCodeAdapter: JsonAdapter<OcrValidationResult.ErrorCode?> =
      moshi.adapter<OcrValidationResult.ErrorCode?>(OcrValidationResult.ErrorCode::class.java,
      emptySet(), "errorCode")

  private val reasonAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "reason")

  /**
   * The boxed Boolean class lets a JSON null be read as null instead of failing.
   */
  private val validAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaObjectType,
      emptySet(), "valid")

  public override fun toString(): String = "GeneratedJsonAdapter(${"OcrValidationResult"})"

  public override fun fromJson(reader: JsonReader): OcrValidationResult {
    var code: OcrValidationResult.Code? = null
    var errorCode: OcrValidationResult.ErrorCode? = null
    var reason: String? = null
    var valid: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = codeAdapter.fromJson(reader)
        1 -> errorCode = errorCodeAdapter.fromJson(reader)
        2 -> reason = reasonAdapter.fromJson(reader)
        3 -> valid = validAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OcrValidationResult(
      code = code,
      errorCode = errorCode,
      reason = reason,
      valid = valid
    )
  }

  public override fun toJson(writer: JsonWriter, value: OcrValidationResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    codeAdapter.toJson(writer, value.code)
    writer.name("errorCode")
    errorCodeAdapter.toJson(writer, value.errorCode)
    writer.name("reason")
    reasonAdapter.toJson(writer, value.reason)
    writer.name("valid")
    validAdapter.toJson(writer, value.valid)
    writer.endObject()
  }
}
