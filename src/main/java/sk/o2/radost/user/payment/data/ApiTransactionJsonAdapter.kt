/*
 * Converts one transaction between its JSON object and ApiTransaction. Two JSON names differ from
 * their properties: processedAt fills processedDate, and detail fills tariffDetail. type,
 * processedAt, amount and hasDetail are required and non-null, and only detail may be absent or
 * null. Reading collects values into locals while walking the object and checks for missing fields
 * after endObject. Writing emits the five names in the options order.
 */
package sk.o2.radost.user.payment.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiTransactionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiTransaction>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "processedAt", "amount",
      "detail", "hasDetail")

  /**
   * type, processedAt and amount share this adapter, so amount is held as text rather than parsed
   * as a number.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  private val nullableTariffDetailAdapter: JsonAdapter<ApiTariffDetail?> =
      moshi.adapter<ApiTariffDetail?>(ApiTariffDetail::class.java, emptySet(), "tariffDetail")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "hasDetail")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): ApiTransaction {
    var type: String? = null
    var processedAt: String? = null
    var amount: String? = null
    var tariffDetail: ApiTariffDetail? = null
    var hasDetail: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)
        // The first argument is the property name and the second is the JSON key; they differ
        // here, so keep both in step if either is renamed.
        1 -> processedAt = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("processedDate", "processedAt", reader)
        2 -> amount = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("amount", "amount", reader)
        // Unlike the other fields, a JSON null is accepted here and leaves tariffDetail null.
        3 -> tariffDetail = nullableTariffDetailAdapter.fromJson(reader)
        4 -> hasDetail = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hasDetail", "hasDetail", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with type, processedAt and amount but no hasDetail gets through the loop,
    // then fails here with missingProperty for hasDetail.
    return ApiTransaction(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        processedDate = processedAt ?: throw Util.missingProperty("processedDate", "processedAt",
            reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        tariffDetail = tariffDetail,
        hasDetail = hasDetail ?: throw Util.missingProperty("hasDetail", "hasDetail", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiTransaction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("processedAt")
    stringAdapter.toJson(writer, value_.processedDate)
    writer.name("amount")
    stringAdapter.toJson(writer, value_.amount)
    writer.name("detail")
    nullableTariffDetailAdapter.toJson(writer, value_.tariffDetail)
    writer.name("hasDetail")
    booleanAdapter.toJson(writer, value_.hasDetail)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ApiTransaction").append(')') }
}
