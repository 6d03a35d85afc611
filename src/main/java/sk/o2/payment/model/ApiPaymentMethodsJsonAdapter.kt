/*
 * Converts ApiPaymentMethods between JSON and a wrapper around a list of ApiPaymentMethod. The
 * list is read and written under the JSON key paymentMethod through a list adapter built with
 * Types.newParameterizedType. Each list element goes through Moshi's adapter for ApiPaymentMethod.
 */
package sk.o2.payment.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ApiPaymentMethodsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiPaymentMethods>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paymentMethod")

  private val paymentMethodListAdapter: JsonAdapter<List<ApiPaymentMethod>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiPaymentMethod::class.java), emptySet(),
      "paymentMethods")

  /**
   * The list is optional: a missing paymentMethod key gives a null paymentMethods. If the key is
   * repeated, the last list read wins. For example, {"paymentMethod": []} yields an empty list,
   * not null.
   */
  public override fun fromJson(reader: JsonReader): ApiPaymentMethods {
    reader.beginObject()
    var listAdapter: List<ApiPaymentMethod>? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> listAdapter = this.paymentMethodListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiPaymentMethods(
        paymentMethods = listAdapter)
  }

  public override fun toJson(writer: JsonWriter, value_: ApiPaymentMethods?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentMethod")
    this.paymentMethodListAdapter.toJson(writer, value_.paymentMethods)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ApiPaymentMethods)"
}
