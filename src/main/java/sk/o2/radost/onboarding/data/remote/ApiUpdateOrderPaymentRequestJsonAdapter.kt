/*
 * Reads and writes ApiUpdateOrderPaymentRequest as a JSON object with one required numeric key,
 * paymentId, held as a Long. fromJson skips other keys and throws if paymentId is null or never
 * seen. toJson writes just that key.
 */
package sk.o2.radost.onboarding.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiUpdateOrderPaymentRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiUpdateOrderPaymentRequest>() {
    val options: JsonReader.Options = JsonReader.Options.of("paymentId")
    /**
     * Uses Moshi's Long adapter, so a value with a fraction such as 1.5, or a value beyond the
     * Long range, fails to read instead of being rounded.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "paymentId")

    override fun fromJson(reader: JsonReader): ApiUpdateOrderPaymentRequest {
        reader.beginObject()

        var paymentId: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> paymentId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentId", "paymentId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ApiUpdateOrderPaymentRequest(paymentId ?: throw Util.missingProperty("paymentId", "paymentId", reader))
    }

    override fun toJson(writer: JsonWriter, value: ApiUpdateOrderPaymentRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("paymentId")
        longAdapter.toJson(writer, value.paymentId)

        writer.endObject()
    }

    /**
     * Returns "GeneratedJsonAdapter(ApiUpdateOrderPaymentRequest)", which is 50 characters; 59 is
     * only the builder's starting capacity.
     */
    override fun toString(): String = buildString(59) { append("GeneratedJsonAdapter").append("(").append("ApiUpdateOrderPaymentRequest").append(")") }
}
