/*
 * Converts a credit balance between JSON and ApiCurrentCredit. creditAmount is a required number
 * and creditValidTo an optional string.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ApiCurrentCreditJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiCurrentCredit>() {
  private val options: JsonReader.Options = JsonReader.Options.of("creditAmount", "creditValidTo")

  /**
   * A primitive double adapter. A JSON null that comes back as null is rejected below, so
   * creditAmount never silently becomes 0.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "creditAmount")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "creditValidTo")

  public override fun fromJson(reader: JsonReader): ApiCurrentCredit {
    var creditAmount: Double? = null
    var creditValidTo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> creditAmount = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("creditAmount", "creditAmount", reader)
        // An absent or null value leaves creditValidTo null. For example, {"creditAmount":12.5}
        // gives creditAmount 12.5 and creditValidTo null.
        1 -> creditValidTo = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiCurrentCredit(
        creditAmount = creditAmount ?: throw Util.missingProperty("creditAmount", "creditAmount",
            reader),
        creditValidTo = creditValidTo
    )
  }

  /**
   * Both key names are always written. A null creditValidTo is left to the writer's null handling.
   */
  public override fun toJson(writer: JsonWriter, value_: ApiCurrentCredit?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("creditAmount")
    doubleAdapter.toJson(writer, value_.creditAmount)
    writer.name("creditValidTo")
    stringAdapter.toJson(writer, value_.creditValidTo)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ApiCurrentCredit)"
}
