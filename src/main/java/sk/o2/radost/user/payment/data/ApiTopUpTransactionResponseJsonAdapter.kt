/*
 * Converts a top-up transaction response to and from ApiTopUpTransactionResponse; the JSON object
 * has one optional member, topUpTransactions. fromJson skips every other name and leaves the field
 * null when the member is absent or is JSON null. toJson writes the name in every case and passes
 * the value, null included, to the nested adapter.
 */
package sk.o2.radost.user.payment.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiTopUpTransactionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiTopUpTransactionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("topUpTransactions")

  private val nullableApiTransactionsAdapter: JsonAdapter<ApiTransactions?> =
      moshi.adapter<ApiTransactions?>(ApiTransactions::class.java, emptySet(),
      "topUpTransactions")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): ApiTopUpTransactionResponse {
    var topUpTransactions: ApiTransactions? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here because the field is nullable, so a JSON null and a missing
        // member both end up as null.
        0 -> topUpTransactions = nullableApiTransactionsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiTopUpTransactionResponse(
        topUpTransactions = topUpTransactions
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiTopUpTransactionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topUpTransactions")
    nullableApiTransactionsAdapter.toJson(writer, value_.topUpTransactions)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("ApiTopUpTransactionResponse").append(')') }
}
