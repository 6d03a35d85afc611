/*
 * Converts the JSON object of a card-registration response to RegisterCardResponse and back. The
 * only key read is the required urlParams, whose value goes through the ApiPaymentInfo adapter
 * taken from Moshi at construction. fromJson keeps the last urlParams value, skips every other
 * key, then builds the response; toJson writes that one key back.
 */
package sk.o2.radost.purchase.card.data

import java.io.IOException

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import sk.o2.payment.model.ApiPaymentInfo

@OptIn(ExperimentalStdlibApi::class)
internal class RegisterCardResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RegisterCardResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("urlParams")
    private val paymentInfoAdapter: JsonAdapter<ApiPaymentInfo> = moshi.adapter(ApiPaymentInfo::class.java, emptySet(), "urlParams")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RegisterCardResponse {
        var urlParams: ApiPaymentInfo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "urlParams" and -1 for any other key, so extra keys are
            // skipped together with their values, however deeply nested.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> urlParams = paymentInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("urlParams", "urlParams", reader)
            }
        }
        reader.endObject()
        // Raised only after endObject, when the key never appeared; an explicit null was already
        // rejected inside the loop.
        return RegisterCardResponse(
                urlParams = urlParams ?: throw Util.missingProperty("urlParams", "urlParams", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: RegisterCardResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("urlParams")
        paymentInfoAdapter.toJson(writer, value_.urlParams)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegisterCardResponse)"
}
