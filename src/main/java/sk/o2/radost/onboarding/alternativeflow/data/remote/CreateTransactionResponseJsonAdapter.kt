/*
 * Converts between a JSON object with a single "uid" string key and CreateTransactionResponse,
 * whose tuid property holds that value. Reading requires the key to be present and non-null, and
 * writing emits the same "uid" key.
 */
package sk.o2.radost.onboarding.alternativeflow.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateTransactionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateTransactionResponse>() {
  /**
   * selectName returns the position of the name in this list, so 0 means "uid" and -1 means any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid")

  private val tuidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tuid")

  override fun fromJson(reader: JsonReader): CreateTransactionResponse {
    var tuid: String? = null
      reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for uid fails at once, and a repeated uid key keeps the last value read.
        0 -> tuid = tuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tuid", "uid",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs only after the whole object is consumed, so an absent uid throws a
    // missing-property error here.
    return CreateTransactionResponse(
        tuid = tuid ?: throw Util.missingProperty("tuid", "uid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CreateTransactionResponse?) {
    // A null value is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    tuidAdapter.toJson(writer, value.tuid)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CreateTransactionResponse").append(')') }
}
