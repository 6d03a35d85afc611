/*
 * Converts a debt summary between JSON and ApiCurrentDebt, using delegate adapters for double,
 * boolean, string and nullable string. fromJson requires rcAmount, otherAmount, isNtwSuspended and
 * otherAmountLevel, and treats lastOverspendPayment and ballanceAt as optional. The JSON key
 * lastOverspendPayment maps to the property lastOverUsagePaymentDateTime in both directions.
 * Renaming either side therefore means changing both methods.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ApiCurrentDebtJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiCurrentDebt>() {
  /**
   * The position of each key here is its branch number in fromJson. ballanceAt is spelled the same
   * in the JSON and in the property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rcAmount", "otherAmount",
      "isNtwSuspended", "otherAmountLevel", "lastOverspendPayment", "ballanceAt")

  /**
   * Shared by rcAmount and otherAmount, since one adapter serves every property of the same type.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "rcAmount")

  /**
   * A JSON null for isNtwSuspended fails rather than defaulting to false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isNtwSuspended")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "otherAmountLevel")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "lastOverUsagePaymentDateTime")

  public override fun fromJson(reader: JsonReader): ApiCurrentDebt {
    var rcAmount: Double? = null
    var otherAmount: Double? = null
    var isNtwSuspended: Boolean? = null
    var otherAmountLevel: String? = null
    var lastOverspendPayment: String? = null
    var ballanceAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> rcAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rcAmount",
            "rcAmount", reader)
        1 -> otherAmount = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("otherAmount", "otherAmount", reader)
        2 -> isNtwSuspended = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isNtwSuspended", "isNtwSuspended", reader)
        3 -> otherAmountLevel = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("otherAmountLevel", "otherAmountLevel", reader)
        // Both optional keys share nullableStringAdapter, so either may be absent or null without
        // error.
        4 -> lastOverspendPayment = nullableStringAdapter.fromJson(reader)
        5 -> ballanceAt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required properties are checked in order. For example, {"rcAmount":1.0,"otherAmount":0.0}
    // fails on isNtwSuspended, the first missing one.
    return ApiCurrentDebt(
        rcAmount = rcAmount ?: throw Util.missingProperty("rcAmount", "rcAmount", reader),
        otherAmount = otherAmount ?: throw Util.missingProperty("otherAmount", "otherAmount",
            reader),
        isNtwSuspended = isNtwSuspended ?: throw Util.missingProperty("isNtwSuspended",
            "isNtwSuspended", reader),
        otherAmountLevel = otherAmountLevel ?: throw Util.missingProperty("otherAmountLevel",
            "otherAmountLevel", reader),
        lastOverUsagePaymentDateTime = lastOverspendPayment,
        ballanceAt = ballanceAt
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiCurrentDebt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rcAmount")
    doubleAdapter.toJson(writer, value_.rcAmount)
    writer.name("otherAmount")
    doubleAdapter.toJson(writer, value_.otherAmount)
    writer.name("isNtwSuspended")
    booleanAdapter.toJson(writer, value_.isNtwSuspended)
    writer.name("otherAmountLevel")
    stringAdapter.toJson(writer, value_.otherAmountLevel)
    // Written under the JSON key rather than the property name, so fromJson can read it back.
    writer.name("lastOverspendPayment")
    nullableStringAdapter.toJson(writer, value_.lastOverUsagePaymentDateTime)
    writer.name("ballanceAt")
    nullableStringAdapter.toJson(writer, value_.ballanceAt)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ApiCurrentDebt)"
}
