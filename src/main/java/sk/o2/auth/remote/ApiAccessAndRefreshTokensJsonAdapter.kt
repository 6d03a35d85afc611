/*
 * Converts between ApiAccessAndRefreshTokens and a JSON object with access_token and refresh_token
 * keys, and both strings are required. fromJson reads the keys in any order into local variables
 * and builds the object only after endObject. toJson writes both keys in a fixed order.
 */
package sk.o2.auth.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiAccessAndRefreshTokensJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiAccessAndRefreshTokens>() {

    /**
     * Order matters: selectName returns 0 for access_token and 1 for refresh_token, which matches
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "accessToken")

    override fun fromJson(reader: JsonReader): ApiAccessAndRefreshTokens {
        var accessToken: String? = null
        var refreshToken: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so
            // {"access_token":"a","access_token":"b",...} yields "b".
            when (reader.selectName(options)) {
                0 -> accessToken =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("accessToken", "access_token", reader)

                // An explicit JSON null throws a JsonDataException at once, naming both the
                // property and the JSON key.
                1 -> refreshToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("refreshToken", "refresh_token", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the input fails here rather than in the loop. For example,
        // {"access_token":"a"} throws a missing-property error for refresh_token.
        return ApiAccessAndRefreshTokens(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiAccessAndRefreshTokens?) {
        // A null value is rejected, so callers that need to write null must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiAccessAndRefreshTokens)"
}
