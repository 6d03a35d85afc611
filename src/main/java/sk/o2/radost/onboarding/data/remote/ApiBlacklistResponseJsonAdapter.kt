/*
 * Reads and writes ApiBlacklistResponse as a JSON object holding a single required boolean,
 * isOnBlacklist. fromJson skips every other key and rejects an explicit null. It fails after the
 * object ends if the key never appeared. toJson writes back just that one key.
 */
package sk.o2.radost.onboarding.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiBlacklistResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiBlacklistResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of("isOnBlacklist")
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isOnBlacklist")

    override fun fromJson(reader: JsonReader): ApiBlacklistResponse {
        reader.beginObject()

        var isOnBlacklist: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key appears twice, the last value wins:
                // {"isOnBlacklist":true,"isOnBlacklist":false} yields false.
                0 -> isOnBlacklist = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOnBlacklist", "isOnBlacklist", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ApiBlacklistResponse(isOnBlacklist ?: throw Util.missingProperty("isOnBlacklist", "isOnBlacklist", reader))
    }

    override fun toJson(writer: JsonWriter, value: ApiBlacklistResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("isOnBlacklist")
        booleanAdapter.toJson(writer, value.isOnBlacklist)

        writer.endObject()
    }

    /**
     * Returns "GeneratedJsonAdapter(ApiBlacklistResponse)", which is 42 characters; 50 is only the
     * builder's starting capacity.
     */
    override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter").append("(").append("ApiBlacklistResponse").append(")") }
}
