/*
 * Converts ApiResultRequest to and from a JSON object with the keys step, reason and errorCode.
 * One non-null String delegate handles both step and reason, and a nullable one handles errorCode.
 * Both delegates come from Moshi at construction. fromJson gathers values in any key order, skips
 * unknown keys, and requires both step and reason. toJson writes all three keys in the order of
 * the options table.
 */
package sk.o2.ocr.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiResultRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiResultRequest>() {
    /**
     * Index order 0 to 2 matches the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("step", "reason", "errorCode")

    /**
     * Also used for reason, because both are non-null Strings; the null checks at each use enforce
     * that.
     */
    private val stepAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "step")

    private val errorCodeAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "errorCode")

    override fun fromJson(reader: JsonReader): ApiResultRequest {
        var step: String? = null
        var reason: String? = null
        var errorCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for step fails at once with JsonDataException.
                0 -> step = stepAdapter.fromJson(reader) ?: throw Util.unexpectedNull("step", "step", reader)
                // reason is non-null like step, so {"reason":null} is rejected here rather than
                // stored.
                1 -> reason = stepAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason", "reason", reader)
                // errorCode alone may be null or missing.
                2 -> errorCode = errorCodeAdapter.fromJson(reader)
                -1 -> {
                    // An unknown name must be skipped explicitly, because selectName leaves it
                    // unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-property checks run in argument order: {"errorCode":"E"} reports step first,
        // and {"step":"s"} reports reason.
        return ApiResultRequest(
            step ?: throw Util.missingProperty("step", "step", reader),
            reason ?: throw Util.missingProperty("reason", "reason", reader),
            errorCode
        )
    }

    /**
     * A null value throws NullPointerException; wrap with nullSafe() when null must be written.
     */
    override fun toJson(writer: JsonWriter, value: ApiResultRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("step")
        stepAdapter.toJson(writer, value.step)
        writer.name("reason")
        stepAdapter.toJson(writer, value.reason)
        writer.name("errorCode")
        errorCodeAdapter.toJson(writer, value.errorCode)
        writer.endObject()
    }

    /**
     * Returns a fixed label with the model's name; the builder capacity does not change the text.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ApiResultRequest").append(')')
    }
}
