/*
 * Reads and writes InstallTokenResponse as an object holding one required jwt field. The nested
 * object is handled by whatever adapter Moshi resolves for InstallTokenResponse.Jwt, and unknown
 * keys are skipped.
 */
package sk.o2.auth.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class InstallTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InstallTokenResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("jwt")
    /**
     * This adapter is resolved once at construction and reused for every read and write of the
     * nested object.
     */
    private val jwtAdapter: JsonAdapter<InstallTokenResponse.Jwt> =
        moshi.adapter(InstallTokenResponse.Jwt::class.java, emptySet(), "jwt")

    override fun fromJson(reader: JsonReader): InstallTokenResponse {
        var jwt: InstallTokenResponse.Jwt? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors inside the nested object propagate from the nested adapter, while
                // {"jwt":null} fails here.
                0 -> jwt =
                    jwtAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("jwt", "jwt", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An input of {} fails with a missing-property error for jwt.
        return InstallTokenResponse(
            jwt = jwt ?: throw Util.missingProperty("jwt", "jwt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InstallTokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jwt")
        jwtAdapter.toJson(writer, value_.jwt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InstallTokenResponse)"
}
