/*
 * Converts the JSON object that wraps a list of transactions into ApiTransactions and back. The
 * only recognised key is the singular transaction, which fills the plural transactions property
 * and must hold a non-null array. Each element goes through the adapter that Moshi returns for
 * ApiTransaction.
 */
package sk.o2.radost.user.payment.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiTransactionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiTransactions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("transaction")

  /**
   * Built from a parameterized List<ApiTransaction> type, so Moshi supplies a collection adapter
   * that decodes each entry with the element adapter; an empty array yields an empty list, not an
   * error.
   */
  private val listOfApiTransactionAdapter: JsonAdapter<List<ApiTransaction>> =
      moshi.adapter<List<ApiTransaction>>(Types.newParameterizedType(List::class.java,
      ApiTransaction::class.java), emptySet(), "transactions")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): ApiTransactions {
    var transactions: List<ApiTransaction>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> transactions = listOfApiTransactionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("transactions", "transaction", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key is absent, decoding fails here rather than defaulting to an empty list.
    return ApiTransactions(
        transactions = transactions ?: throw Util.missingProperty("transactions", "transaction",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiTransactions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transaction")
    listOfApiTransactionAdapter.toJson(writer, value_.transactions)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ApiTransactions").append(')') }
}
