/*
 * Converts a settings object of three required boolean flags to and from ApiSubscriberSettings,
 * reading keys in any order and building the result once the object ends. JSON names differ from
 * property names in both directions: hasInvoicePaymentCharge maps to hasDigitalPayment, and
 * hasEbillBillMediaType maps to hasDigitalBilling.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ApiSubscriberSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<ApiSubscriberSettings>() {
  private val options = JsonReader.Options.of("hasDigitalBox", "hasInvoicePaymentCharge", "hasEbillBillMediaType")
  /**
   * One boolean adapter serves all three flags. None of them is nullable, so a JSON null or an
   * absent key for any flag fails the whole parse.
   */
  private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "hasDigitalBox")
  override fun toString(): String = "GeneratedJsonAdapter(${"ApiSubscriberSettings"})"
  override fun fromJson(reader: JsonReader): ApiSubscriberSettings {
    var hasDigitalBox: Boolean? = null
    var hasInvoicePaymentCharge: Boolean? = null
    var hasEbillBillMediaType: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          hasDigitalBox = booleanAdapter.fromJson(reader)
            ?: throw unexpectedNull("hasDigitalBox", "hasDigitalBox", reader)
        }
        1 -> {
          // The first name passed is the property and the second is the JSON key, so the error
          // shows both hasDigitalPayment and hasInvoicePaymentCharge.
          hasInvoicePaymentCharge = booleanAdapter.fromJson(reader)
            ?: throw unexpectedNull("hasDigitalPayment", "hasInvoicePaymentCharge", reader)
        }
        2 -> {
          hasEbillBillMediaType = booleanAdapter.fromJson(reader)
            ?: throw unexpectedNull("hasDigitalBilling", "hasEbillBillMediaType", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent flags are checked in constructor order, so an object missing all three reports
    // hasDigitalBox first.
    return ApiSubscriberSettings(hasDigitalBox ?: throw missingProperty("hasDigitalBox", "hasDigitalBox", reader),
      hasInvoicePaymentCharge ?: throw missingProperty("hasDigitalPayment", "hasInvoicePaymentCharge", reader),
      hasEbillBillMediaType ?: throw missingProperty("hasDigitalBilling", "hasEbillBillMediaType", reader))
  }

  override fun toJson(writer: JsonWriter, value_: ApiSubscriberSettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hasDigitalBox")
    booleanAdapter.toJson(writer, value_.hasDigitalBox)
    writer.name("hasInvoicePaymentCharge")
    // Written under the JSON name rather than the property name, so fromJson reads this output
    // back into the same field.
    booleanAdapter.toJson(writer, value_.hasDigitalPayment)
    writer.name("hasEbillBillMediaType")
    booleanAdapter.toJson(writer, value_.hasDigitalBilling)
    writer.endObject()
  }
}
