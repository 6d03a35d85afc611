/*
 * Maps InstallTokenResponse.Jwt to a JSON object whose userToken key holds the token property.
 * Because the JSON name and the Kotlin name differ, both appear in each error message. Reading
 * requires the key and a non-null string, and writing emits the key unconditionally.
 */
package sk.o2.auth.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class InstallTokenResponse_JwtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InstallTokenResponse.Jwt>() {

    /**
     * userToken is index 0, which is the only non-negative result selectName can return here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userToken")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): InstallTokenResponse.Jwt {
        var token: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"userToken":"abc"} yields token "abc", and a second userToken key replaces the
                // first.
                0 -> token =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("token", "userToken", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InstallTokenResponse.Jwt(
            token = token ?: throw Util.missingProperty("token", "userToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InstallTokenResponse.Jwt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userToken")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InstallTokenResponse.Jwt)"
}
