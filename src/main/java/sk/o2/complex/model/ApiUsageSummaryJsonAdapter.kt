/*
 * Converts a usage summary object to and from ApiUsageSummary, holding two required prices as
 * doubles and a required list of ApiAccumulatedCharge objects. Values are gathered while keys are
 * read in any order, and they are checked only when the object ends. The key accummulatedCharges
 * is spelled identically in options, in error messages and in toJson, so reading and writing agree
 * on the JSON name.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ApiUsageSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<ApiUsageSummary>() {
  private val options = JsonReader.Options.of("priceAfterAppliedFU", "priceAfterAppliedFUWithVAT",
    "accummulatedCharges")
  /**
   * Shared by both prices, each of which must be present and non-null.
   */
  private val doubleAdapter = moshi.adapter<Double>(Double::class.java, emptySet(), "priceAfterAppliedFU")
  /**
   * The parameterized type gives Moshi the element type, so each list item passes through the
   * ApiAccumulatedCharge adapter.
   */
  private val apiAccumulatedChargeListAdapter =
      moshi.adapter<List<ApiAccumulatedCharge>>(Types.newParameterizedType(List::class.java, ApiAccumulatedCharge::class.java),
          emptySet(), "accummulatedCharges")
  override fun toString(): String = "GeneratedJsonAdapter(${"ApiUsageSummary"})"
  override fun fromJson(reader: JsonReader): ApiUsageSummary {
    var priceAfterAppliedFU: Double? = null
    var priceAfterAppliedFUWithVAT: Double? = null
    var accummulatedCharges: List<ApiAccumulatedCharge>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          priceAfterAppliedFU = doubleAdapter.fromJson(reader)
            ?: throw unexpectedNull("priceAfterAppliedFU", "priceAfterAppliedFU", reader)
        }
        1 -> {
          priceAfterAppliedFUWithVAT = doubleAdapter.fromJson(reader)
            ?: throw unexpectedNull("priceAfterAppliedFUWithVAT", "priceAfterAppliedFUWithVAT", reader)
        }
        2 -> {
          // A null list throws here, unlike the optional tariffs list on the subscriber. An empty
          // array is accepted and yields an empty list.
          accummulatedCharges = apiAccumulatedChargeListAdapter.fromJson(reader)
            ?: throw unexpectedNull("accummulatedCharges", "accummulatedCharges", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three values are required and are checked in constructor order. For example, an object
    // holding only accummulatedCharges fails on priceAfterAppliedFU.
    return ApiUsageSummary(priceAfterAppliedFU ?: throw missingProperty("priceAfterAppliedFU", "priceAfterAppliedFU",
      reader), priceAfterAppliedFUWithVAT ?: throw missingProperty("priceAfterAppliedFUWithVAT",
        "priceAfterAppliedFUWithVAT", reader), accummulatedCharges ?: throw missingProperty("accummulatedCharges",
          "accummulatedCharges", reader))
  }

  /**
   * Writes the keys in constructor order. A null summary throws NullPointerException unless the
   * adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ApiUsageSummary?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("priceAfterAppliedFU")
    doubleAdapter.toJson(writer, value_.priceAfterAppliedFU)
    writer.name("priceAfterAppliedFUWithVAT")
    doubleAdapter.toJson(writer, value_.priceAfterAppliedFUWithVAT)
    writer.name("accummulatedCharges")
    apiAccumulatedChargeListAdapter.toJson(writer, value_.accummulatedCharges)
    writer.endObject()
  }
}
