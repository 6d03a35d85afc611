/*
 * Converts the liveness response between JSON objects and ApiLivenessResponse using delegate
 * adapters fetched from the Moshi instance at construction. fromJson walks the object key by key,
 * matches each name against the options table and sends the value to the delegate for that field.
 * toJson writes the same four keys back in a fixed order. Only status must be present and
 * non-null; the other three fields may be absent or null.
 */
package sk.o2.ocr.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiLivenessResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiLivenessResponse>() {
    /**
     * selectName returns the position of a name in this list, so the when branches 0 to 3 in
     * fromJson must stay aligned with this order; inserting or reordering a name without
     * renumbering the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("anotherCallAllowed", "errorCode", 
        "errorMessage", "status")

    /**
     * The boxed Boolean type lets the delegate return null for a JSON null, which
     * anotherCallAllowed accepts.
     */
    private val anotherCallAllowedAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "anotherCallAllowed")

    /**
     * errorCode and errorMessage share this one nullable String delegate because both have the
     * same type and no qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "errorCode")

    /**
     * This has the same String type as stringAdapter, but its results are null-checked at each use
     * because status is non-nullable in the model.
     */
    private val statusAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): ApiLivenessResponse {
        var anotherCallAllowed: Boolean? = null
        var errorCode: String? = null
        var errorMessage: String? = null
        var status: String? = null
        reader.beginObject()
        // Keys may arrive in any order, and a repeated key overwrites the earlier value, so
        // {"status":"A","status":"B"} yields B.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> anotherCallAllowed = anotherCallAllowedAdapter.fromJson(reader)
                1 -> errorCode = stringAdapter.fromJson(reader)
                2 -> errorMessage = stringAdapter.fromJson(reader)
                // An explicit JSON null for status fails at once with JsonDataException, before
                // the check for a missing property is reached.
                3 -> status = statusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its whole value, including any nested object or array, are skipped to
                    // leave the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence of status is checked only after endObject, so {"errorCode":"E1"} is read to the
        // end and then throws JsonDataException naming status.
        return ApiLivenessResponse(
            anotherCallAllowed,
            errorCode,
            errorMessage,
            status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    /**
     * A null value throws NullPointerException; callers that may pass null wrap this adapter with
     * nullSafe(). Whether null optional fields appear in the output depends on the writer's
     * settings.
     */
    override fun toJson(writer: JsonWriter, value: ApiLivenessResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("anotherCallAllowed")
        anotherCallAllowedAdapter.toJson(writer, value.anotherCallAllowed)
        writer.name("errorCode")
        stringAdapter.toJson(writer, value.errorCode)
        writer.name("errorMessage")
        stringAdapter.toJson(writer, value.errorMessage)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the model type; the capacity argument only presizes the builder
     * and does not change the text.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ApiLivenessResponse").append(')')
    }
}
