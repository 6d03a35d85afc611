/*
 * Reads and writes ApiBiometricCheckResponse as a JSON object of five keys. fromJson walks the
 * object once, stores each recognised key in a local variable and skips the rest. It builds the
 * response only if status was seen with a non-null value. Every other field stays null when it is
 * absent or null in the input. toJson passes every field to the writer in the same order as
 * options.
 */
package sk.o2.ocr.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as _Util

class ApiBiometricCheckResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiBiometricCheckResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "anotherCallAllowed", "errorCode", "errorMessage", "result", "status"
            )

    /**
     * javaObjectType asks Moshi for the boxed Boolean adapter, which turns a JSON null into null
     * instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "anotherCallAllowed")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "errorCode")

    /**
     * ApiVerificationResult is decoded by whatever adapter this Moshi instance resolves for that
     * class, so that adapter's rules apply inside the result value.
     */
    private val nullableApiVerificationResultAdapter: JsonAdapter<ApiVerificationResult?> =
            moshi.adapter(ApiVerificationResult::class.java, emptySet(), "result")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "status")

    override fun toString(): String = "GeneratedJsonAdapter(ApiBiometricCheckResponse)"

    override fun fromJson(reader: JsonReader): ApiBiometricCheckResponse {
        var `_reader`: JsonReader = reader
        var anotherCallAllowed: Boolean? = null
        var errorCode: String? = null
        var errorMessage: String? = null
        var result: ApiVerificationResult? = null
        var status: String? = null
        `_reader`.beginObject()
        while (`_reader`.hasNext()) {
            // Unknown keys are skipped name and value together, even when the value is a nested
            // object or array, so extra fields from the server do not fail the read.
            when (`_reader`.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    `_reader`.skipName()
                    `_reader`.skipValue()
                }
                0 -> {
                    anotherCallAllowed = nullableBooleanAdapter.fromJson(`_reader`)
                }
                1 -> {
                    errorCode = nullableStringAdapter.fromJson(`_reader`)
                }
                2 -> {
                    errorMessage = nullableStringAdapter.fromJson(`_reader`)
                }
                3 -> {
                    result = nullableApiVerificationResultAdapter.fromJson(`_reader`)
                }
                4 -> {
                    // A status key that is present but null throws here straight away, naming the
                    // property and the reader's position, before the rest of the object is read.
                    status = stringAdapter.fromJson(`_reader`)
                    if (status == null) {
                        throw _Util.unexpectedNull("status", "status", `_reader`)
                    }
                }
            }
        }
        `_reader`.endObject()
        // The else branch is reached only when status never appeared in the object, since an
        // explicit null already threw inside the loop.
        return if (status != null) {
            ApiBiometricCheckResponse(
                    anotherCallAllowed = anotherCallAllowed,
                    errorCode = errorCode,
                    errorMessage = errorMessage,
                    result = result,
                    status = status
                    )
        } else {
            throw _Util.missingProperty("status", "status", `_reader`)
        }
    }

    override fun toJson(writer: JsonWriter, value: ApiBiometricCheckResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields go to their nullable adapters. Whether a name is then written with null or
        // left out follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("anotherCallAllowed")
        nullableBooleanAdapter.toJson(writer, value.anotherCallAllowed)
        writer.name("errorCode")
        nullableStringAdapter.toJson(writer, value.errorCode)
        writer.name("errorMessage")
        nullableStringAdapter.toJson(writer, value.errorMessage)
        writer.name("result")
        nullableApiVerificationResultAdapter.toJson(writer, value.result)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
