/*
 * Converts the credit top-up payment options object between JSON and ApiCreditPaymentMethodsInfo.
 * The JSON keys rechargeId and rechargeHash become the properties idempotencyId and
 * idempotencyHash, while paymentMethods keeps its name. Reading walks the object once and matches
 * each key to an index in options. It then hands the value to the adapter for that type, and the
 * nested paymentMethods value goes through Moshi's adapter for ApiPaymentMethods.
 */
package sk.o2.payment.credit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import sk.o2.payment.model.ApiPaymentMethods

public class ApiCreditPaymentMethodsInfoJsonAdapter(moshi: Moshi) :
  JsonAdapter<ApiCreditPaymentMethodsInfo>() {
  /**
   * The key order sets the index selectName returns, so 0 is rechargeId, 1 is rechargeHash and 2
   * is paymentMethods. Reordering it without the when branches below would store values in the
   * wrong variables.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rechargeId", "rechargeHash", "paymentMethods")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "idempotencyId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "idempotencyHash")

  private val paymentMethodsAdapter: JsonAdapter<ApiPaymentMethods> =
      moshi.adapter(ApiPaymentMethods::class.java, emptySet(), "paymentMethods")

  /**
   * Both ids are required: an explicit null fails in its branch, and an absent key fails after
   * endObject. paymentMethods stays null when it is missing or null. For example, {"rechargeId":
   * 7, "rechargeHash": "h", "x": 1} gives idempotencyId 7, idempotencyHash "h" and null
   * paymentMethods, with x skipped.
   */
  public override fun fromJson(reader: JsonReader): ApiCreditPaymentMethodsInfo {
    reader.beginObject()
    var idempotencyId: Long? = null
    var idempotencyHash: String? = null
    var paymentMethods: ApiPaymentMethods? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          idempotencyId = this.longAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("idempotencyId", "rechargeId", reader)
        }
        1 -> {
          idempotencyHash = this.stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("idempotencyHash", "rechargeHash", reader)
        }
        2 -> paymentMethods = this.paymentMethodsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiCreditPaymentMethodsInfo(
        idempotencyId = idempotencyId ?: throw Util.missingProperty("idempotencyId", "rechargeId",
            reader),
        idempotencyHash = idempotencyHash ?: throw Util.missingProperty("idempotencyHash",
            "rechargeHash", reader),
        paymentMethods = paymentMethods)
  }

  /**
   * Writes the three keys in this fixed order, whatever order they were read in.
   */
  public override fun toJson(writer: JsonWriter, value_: ApiCreditPaymentMethodsInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rechargeId")
    this.longAdapter.toJson(writer, value_.idempotencyId)
    writer.name("rechargeHash")
    this.stringAdapter.toJson(writer, value_.idempotencyHash)
    writer.name("paymentMethods")
    this.paymentMethodsAdapter.toJson(writer, value_.paymentMethods)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ApiCreditPaymentMethodsInfo)"
}
