/*
 * Converts SendPushTokenRequest to and from a one-key JSON object, where the Kotlin property
 * pushToken appears under the JSON name registrationToken. Both directions require the token to be
 * present and non-null.
 */
package sk.o2.push.token

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendPushTokenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendPushTokenRequest>() {
    /**
     * The JSON key differs from the property name, so this string must stay in line with the name
     * written in toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("registrationToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "pushToken")

    override fun fromJson(reader: JsonReader): SendPushTokenRequest {
        var pushToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pushToken = stringAdapter.fromJson(reader) ?: throw
                            // Errors name both the property and the JSON key, so a failure points
                            // at registrationToken in the payload.
                            Util.unexpectedNull("pushToken", "registrationToken", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"registrationToken":"abc"} yields pushToken "abc", while {} throws a
        // missing-property error.
        return SendPushTokenRequest(
                pushToken = pushToken ?: throw Util.missingProperty("pushToken", "registrationToken",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SendPushTokenRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("registrationToken")
        stringAdapter.toJson(writer, value.pushToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SendPushTokenRequest)"
}
