/*
 * Converts between a JSON object and MoiIdDataCheck with Moshi, reading each value through an
 * adapter taken from the Moshi instance at construction. fromJson reads the object once and builds
 * the result only after the closing brace. toJson writes all four keys in a fixed order. status
 * and anotherCallAllowed are required and non-null, while the two check result strings may be null
 * or absent.
 */
package sk.o2.ocr.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class MoiIdDataCheckJsonAdapter(moshi: Moshi) : JsonAdapter<MoiIdDataCheck>() {

  /**
   * selectName returns the index of a name in this list, and the when branches in fromJson depend
   * on that index. Reordering these names without renumbering the branches stores values in the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "anotherCallAllowed",
    "checkResultCode",
    "checkResultMessage",
    "status"
  )

  private val anotherCallAllowedAdapter: JsonAdapter<Boolean> = moshi.adapter(
    Boolean::class.java, emptySet(), "anotherCallAllowed"
  )

  /**
   * One nullable String adapter serves checkResultCode and checkResultMessage. The
   * name passed here only labels lookup errors.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java, emptySet(), "checkResultCode"
  )

  private val statusAdapter: JsonAdapter<MoiIdDataCheck.Status> = moshi.adapter(
    MoiIdDataCheck.Status::class.java, emptySet(), "status"
  )

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): MoiIdDataCheck {
    reader.beginObject()
    var anotherCallAllowed: Boolean? = null
    var checkResultCode: String? = null
    var checkResultMessage: String? = null
    var status: MoiIdDataCheck.Status? = null

    while (reader.hasNext()) {
      // Unlisted keys return -1. For example, {"anotherCallAllowed":true,"status":...,"extra":1}
      // fills two fields and discards "extra".
      when (reader.selectName(options)) {
        0 -> anotherCallAllowed = anotherCallAllowedAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "anotherCallAllowed", "anotherCallAllowed", reader
        )
        // Unlike the required fields, an explicit JSON null here is stored as is, the same as an
        // absent key.
        1 -> checkResultCode = stringAdapter.fromJson(reader)
        2 -> checkResultMessage = stringAdapter.fromJson(reader)
        3 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "status", "status", reader
        )
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // The arguments are positional, so their order must follow the MoiIdDataCheck constructor, not
    // the JSON key order.
    return MoiIdDataCheck(
      status ?: throw Util.missingProperty("status", "status", reader),
      anotherCallAllowed ?: throw Util.missingProperty("anotherCallAllowed", "anotherCallAllowed", reader),
      checkResultCode,
      checkResultMessage
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: MoiIdDataCheck?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("anotherCallAllowed")
    anotherCallAllowedAdapter.toJson(writer, value.anotherCallAllowed)
    writer.name("checkResultCode")
    stringAdapter.toJson(writer, value.checkResultCode)
    writer.name("checkResultMessage")
    stringAdapter.toJson(writer, value.checkResultMessage)
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(MoiIdDataCheck)"
  }
}
