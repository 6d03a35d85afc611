/*
 * Converts ApiPaymentCardRegisteredResponse to and from a JSON object with one required boolean
 * key, isRegistered. fromJson ignores any other keys. It throws on an explicit null inside the
 * loop and on an absent key once the object is closed. toJson emits only that key.
 */
package sk.o2.radost.onboarding.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiPaymentCardRegisteredResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiPaymentCardRegisteredResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of("isRegistered")
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isRegistered")

    override fun fromJson(reader: JsonReader): ApiPaymentCardRegisteredResponse {
        reader.beginObject()

        var isRegistered: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // selectName returns 0 only for the exact name isRegistered, so a differently
                // cased key goes to the -1 branch, is skipped and counts as missing.
                0 -> isRegistered = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRegistered", "isRegistered", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ApiPaymentCardRegisteredResponse(isRegistered ?: throw Util.missingProperty("isRegistered", "isRegistered", reader))
    }

    override fun toJson(writer: JsonWriter, value: ApiPaymentCardRegisteredResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("isRegistered")
        booleanAdapter.toJson(writer, value.isRegistered)

        writer.endObject()
    }

    /**
     * Returns "GeneratedJsonAdapter(ApiPaymentCardRegisteredResponse)", which is 54 characters; 57
     * is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(57) { append("GeneratedJsonAdapter").append("(").append("ApiPaymentCardRegisteredResponse").append(")") }
}
