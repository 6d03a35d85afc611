/*
 * Maps ApiResultResponse to and from a JSON object with the keys errorCode, errorMessage and
 * status. A nullable String delegate serves the two error fields, and a separate non-null one
 * serves status. Both delegates come from Moshi at construction. fromJson accepts keys in any
 * order, ignores unknown keys and requires only status. toJson writes the three keys in the order
 * listed in the options table.
 */
package sk.o2.ocr.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiResultResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiResultResponse>() {
    /**
     * Positions here are the branch numbers in fromJson, with status last at index 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "errorMessage", "status")

    /**
     * Shared by errorCode and errorMessage because both are nullable Strings without qualifiers.
     */
    private val errorCodeAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "errorCode")

    private val statusAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): ApiResultResponse {
        var errorCode: String? = null
        var errorMessage: String? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> errorCode = errorCodeAdapter.fromJson(reader)
                1 -> errorMessage = errorCodeAdapter.fromJson(reader)
                // An explicit null for status is rejected immediately with JsonDataException.
                2 -> status = statusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The error fields default to null when absent, but a missing status throws
        // JsonDataException here; for example, {"errorCode":"E"} fails.
        return ApiResultResponse(
            errorCode,
            errorMessage,
            status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    /**
     * Non-null input is required; nullSafe() handles writing a null value.
     */
    override fun toJson(writer: JsonWriter, value: ApiResultResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorCode")
        errorCodeAdapter.toJson(writer, value.errorCode)
        writer.name("errorMessage")
        errorCodeAdapter.toJson(writer, value.errorMessage)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * Returns a constant label naming the model; the capacity argument only presizes the builder.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ApiResultResponse").append(')')
    }
}
