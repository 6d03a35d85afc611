/*
 * Converts an extra credit entry, an amount with a validity string, between JSON and
 * ApiExtraCredit, and requires both keys.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ApiExtraCreditJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiExtraCredit>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "validTo")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "amount")

  /**
   * A non-null String type, so validTo is required, unlike creditValidTo in the current credit
   * adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "validTo")

  public override fun fromJson(reader: JsonReader): ApiExtraCredit {
    var amount: Double? = null
    var validTo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for either key throws unexpectedNull at once. Unknown keys are skipped.
      when (reader.selectName(options)) {
        0 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        1 -> validTo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validTo",
            "validTo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"amount":3.0}, the loop ends with validTo still null, so construction throws
    // missingProperty for validTo.
    return ApiExtraCredit(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        validTo = validTo ?: throw Util.missingProperty("validTo", "validTo", reader)
    )
  }

  /**
   * Writes amount, then validTo. A null value_ throws, so callers that need null output must wrap
   * the adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: ApiExtraCredit?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    doubleAdapter.toJson(writer, value_.amount)
    writer.name("validTo")
    stringAdapter.toJson(writer, value_.validTo)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ApiExtraCredit)"
}
