/*
 * Converts the top-up response wrapper between JSON and CreditPaymentMethodsResponse, whose only
 * property paymentMethods is stored under the JSON key topUpPaymentOptions. The nested object is
 * read and written by Moshi's adapter for ApiCreditPaymentMethodsInfo, so that adapter's own
 * required-key rules apply inside it.
 */
package sk.o2.payment.credit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreditPaymentMethodsResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<CreditPaymentMethodsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("topUpPaymentOptions")

  private val paymentMethodsAdapter: JsonAdapter<ApiCreditPaymentMethodsInfo> =
      moshi.adapter(ApiCreditPaymentMethodsInfo::class.java, emptySet(), "paymentMethods")

  /**
   * The wrapper fails unless topUpPaymentOptions is present and non-null. A null value is caught
   * in its branch, and a missing key is caught after endObject. Other keys, such as "status" in
   * {"status": 1}, are skipped without being read.
   */
  public override fun fromJson(reader: JsonReader): CreditPaymentMethodsResponse {
    reader.beginObject()
    var paymentMethods: ApiCreditPaymentMethodsInfo? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> paymentMethods = this.paymentMethodsAdapter.fromJson(reader) ?:
        throw Util.unexpectedNull("paymentMethods", "topUpPaymentOptions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreditPaymentMethodsResponse(
        paymentMethods = paymentMethods ?: throw Util.missingProperty("paymentMethods",
            "topUpPaymentOptions", reader))
  }

  /**
   * Throws on a null value, so a caller holding a nullable response must use the nullSafe wrapper.
   */
  public override fun toJson(writer: JsonWriter, value_: CreditPaymentMethodsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topUpPaymentOptions")
    this.paymentMethodsAdapter.toJson(writer, value_.paymentMethods)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(CreditPaymentMethodsResponse)"
}
