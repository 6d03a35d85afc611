/*
 * Converts GeneratePaymentUrlResponse to and from a JSON object whose single key urlParams holds
 * an ApiPaymentInfo. Moshi's adapter for that type reads and writes the nested value. Reading
 * requires the key, and writing always emits it.
 */
package sk.o2.payment.credit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import sk.o2.payment.model.ApiPaymentInfo

public class GeneratePaymentUrlResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GeneratePaymentUrlResponse>() {
  /**
   * Index 0 is the only possible match, so every other key makes selectName return -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("urlParams")

  private val paymentUrlDataAdapter: JsonAdapter<ApiPaymentInfo> =
      moshi.adapter(ApiPaymentInfo::class.java, emptySet(), "paymentUrlData")

  /**
   * An object such as {"urlParams": null} throws in the branch. An empty {} reads through to
   * endObject and then throws for the missing key. Unmatched keys are consumed with skipName and
   * skipValue so the loop can move to the next key.
   */
  public override fun fromJson(reader: JsonReader): GeneratePaymentUrlResponse {
    reader.beginObject()
    var paymentUrlData: ApiPaymentInfo? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> paymentUrlData = this.paymentUrlDataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("paymentUrlData", "urlParams", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GeneratePaymentUrlResponse(
        paymentUrlData = paymentUrlData ?: throw Util.missingProperty("paymentUrlData",
            "urlParams", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GeneratePaymentUrlResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("urlParams")
    this.paymentUrlDataAdapter.toJson(writer, value_.paymentUrlData)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(GeneratePaymentUrlResponse)"
}
