/*
 * Converts ApiPaymentInfo to and from JSON, where all three JSON keys match the property names.
 * Reading collects each field in a local nullable variable and builds the object only after
 * endObject, so required fields are checked once the whole object has been seen. Writing emits
 * paymentId, url and nextAction in that order.
 */
package sk.o2.payment.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ApiPaymentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ApiPaymentInfo>() {
  /**
   * Index 0 is "paymentId", index 1 is "url" and index 2 is "nextAction", matching the branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paymentId", "url",
      "nextAction")

  private val paymentIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "paymentId")

  /**
   * Wrapped in nullSafe, so a JSON null for url reads as null. A null url is passed to the writer
   * as a null value instead of failing.
   */
  private val urlAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "url").nullSafe()

  private val nextActionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "nextAction")

  /**
   * nextAction and paymentId are required and url may be null or absent. For example,
   * {"nextAction": "REDIRECT", "paymentId": 5} yields a null url. A repeated key keeps the last
   * value read.
   */
  public override fun fromJson(reader: JsonReader): ApiPaymentInfo {
    reader.beginObject()
    var paymentId: Long? = null
    var url: String? = null
    var nextAction: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> paymentId = this.paymentIdAdapter.fromJson(reader) ?:
        throw Util.unexpectedNull("paymentId", "paymentId", reader)
        // url has no guard, so an explicit null and a missing key both leave it null.
        1 -> url = this.urlAdapter.fromJson(reader)
        2 -> nextAction = this.nextActionAdapter.fromJson(reader) ?:
        throw Util.unexpectedNull("nextAction", "nextAction", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in order, nextAction before paymentId, so an object missing both
    // reports nextAction.
    return ApiPaymentInfo(
        nextAction = nextAction ?: throw Util.missingProperty("nextAction", "nextAction", reader),
        paymentId = paymentId ?: throw Util.missingProperty("paymentId", "paymentId",
            reader),
        url = url
    )
  }

  /**
   * Throws on a null value, so callers holding a nullable ApiPaymentInfo must use the nullSafe
   * wrapper.
   */
  public override fun toJson(writer: JsonWriter, value_: ApiPaymentInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentId")
    this.paymentIdAdapter.toJson(writer, value_.paymentId)
    writer.name("url")
    this.urlAdapter.toJson(writer, value_.url)
    writer.name("nextAction")
    this.nextActionAdapter.toJson(writer, value_.nextAction)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ApiPaymentInfo)"
}
