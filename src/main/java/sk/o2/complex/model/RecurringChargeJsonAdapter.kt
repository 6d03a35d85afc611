/*
 * Converts a recurring charge object to and from RecurringCharge. It holds two required prices as
 * doubles, plus an optional expiration string and two optional integers for remaining repetitions
 * and discount percent. Keys may come in any order, and values are checked once the object ends.
 * They are then passed in constructor order, which differs from the key order in options.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class RecurringChargeJsonAdapter(moshi: Moshi) : JsonAdapter<RecurringCharge>() {
  private val options = JsonReader.Options.of("priceWithVAT", "changeFeeExpiration", "originalPriceWithVAT",
    "changeFeeRemainingRepetitions", "changeFeeDiscountPct")
  /**
   * Shared by priceWithVAT and originalPriceWithVAT, both of which must be present and non-null.
   */
  private val doubleAdapter = moshi.adapter<Double>(Double::class.java, emptySet(), "priceWithVAT")
  private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "changeFeeExpiration")
  /**
   * javaObjectType requests the boxed Integer adapter so that null is allowed. It is shared by
   * both integer fields.
   */
  private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "changeFeeRemainingRepetitions")
  override fun toString(): String = "GeneratedJsonAdapter(${"RecurringCharge"})"
  override fun fromJson(reader: JsonReader): RecurringCharge {
    var priceWithVAT: Double? = null
    var originalPriceWithVAT: Double? = null
    var changeFeeExpiration: String? = null
    var changeFeeRemainingRepetitions: Int? = null
    var changeFeeDiscountPct: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          priceWithVAT = doubleAdapter.fromJson(reader)
            ?: throw unexpectedNull("priceWithVAT", "priceWithVAT", reader)
        }
        1 -> {
          // There is no null check, so a missing or null expiration becomes null.
          changeFeeExpiration = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          originalPriceWithVAT = doubleAdapter.fromJson(reader)
            ?: throw unexpectedNull("originalPriceWithVAT", "originalPriceWithVAT", reader)
        }
        3 -> {
          changeFeeRemainingRepetitions = nullableIntAdapter.fromJson(reader)
        }
        4 -> {
          // changeFeeDiscountPct reuses the repetitions adapter, so it is read as an Int, not as a
          // double.
          changeFeeDiscountPct = nullableIntAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Constructor order is priceWithVAT, changeFeeExpiration, originalPriceWithVAT, then the two
    // integers. For example, an object with only priceWithVAT fails on originalPriceWithVAT.
    return RecurringCharge(priceWithVAT ?: throw missingProperty("priceWithVAT", "priceWithVAT", reader),
      changeFeeExpiration, originalPriceWithVAT ?: throw missingProperty("originalPriceWithVAT",
        "originalPriceWithVAT", reader), changeFeeRemainingRepetitions, changeFeeDiscountPct)
  }

  /**
   * Writes all five keys in constructor order. A null charge throws NullPointerException unless
   * the adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: RecurringCharge?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("priceWithVAT")
    doubleAdapter.toJson(writer, value_.priceWithVAT)
    writer.name("changeFeeExpiration")
    nullableStringAdapter.toJson(writer, value_.changeFeeExpiration)
    writer.name("originalPriceWithVAT")
    doubleAdapter.toJson(writer, value_.originalPriceWithVAT)
    writer.name("changeFeeRemainingRepetitions")
    nullableIntAdapter.toJson(writer, value_.changeFeeRemainingRepetitions)
    writer.name("changeFeeDiscountPct")
    nullableIntAdapter.toJson(writer, value_.changeFeeDiscountPct)
    writer.endObject()
  }
}
