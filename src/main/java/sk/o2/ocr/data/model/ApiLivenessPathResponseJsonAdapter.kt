/*
 * Converts ApiLivenessPathResponse to and from a JSON object with errorCode, errorMessage, path
 * and status keys. fromJson scans the object once, skips unknown keys, and builds the response
 * only when status was present with a non-null value. The error strings and the path list may be
 * absent or null. toJson passes the four fields to the writer in options order. The class is
 * internal, so only code in the same module can construct it directly.
 */
package sk.o2.ocr.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as _Util

internal class ApiLivenessPathResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiLivenessPathResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "errorCode", "errorMessage", "path", "status"
            )

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "errorCode")

    /**
     * path is parsed as a list whose elements go through Moshi's String adapter. A JSON null for
     * the whole list yields null rather than an error.
     */
    private val nullablePathAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "path")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "status")

    override fun toString(): String = "GeneratedJsonAdapter(ApiLivenessPathResponse)"

    override fun fromJson(reader: JsonReader): ApiLivenessPathResponse {
        var `_reader`: JsonReader = reader
        var errorCode: String? = null
        var errorMessage: String? = null
        var path: List<String>? = null
        var status: String? = null
        `_reader`.beginObject()
        while (`_reader`.hasNext()) {
            // Index 3 is status, while errorCode and errorMessage share nullableStringAdapter
            // under indexes 0 and 1.
            when (`_reader`.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    `_reader`.skipName()
                    `_reader`.skipValue()
                }
                0 -> {
                    errorCode = nullableStringAdapter.fromJson(`_reader`)
                }
                1 -> {
                    errorMessage = nullableStringAdapter.fromJson(`_reader`)
                }
                2 -> {
                    path = nullablePathAdapter.fromJson(`_reader`)
                }
                3 -> {
                    // For {"status":null,"path":["a"]}, this throws as soon as status is read,
                    // whatever comes after it.
                    status = stringAdapter.fromJson(`_reader`)
                    if (status == null) {
                        throw _Util.unexpectedNull("status", "status", `_reader`)
                    }
                }
            }
        }
        `_reader`.endObject()
        // status can only be null here if the key never appeared, as with {"path":[]} alone.
        return if (status != null) {
            ApiLivenessPathResponse(
                    errorCode = errorCode,
                    errorMessage = errorMessage,
                    path = path,
                    status = status
                    )
        } else {
            throw _Util.missingProperty("status", "status", `_reader`)
        }
    }

    override fun toJson(writer: JsonWriter, value: ApiLivenessPathResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorCode")
        nullableStringAdapter.toJson(writer, value.errorCode)
        writer.name("errorMessage")
        nullableStringAdapter.toJson(writer, value.errorMessage)
        writer.name("path")
        // A null path goes to the nullable adapter, and whether "path":null appears depends on the
        // writer's serializeNulls setting.
        nullablePathAdapter.toJson(writer, value.path)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
