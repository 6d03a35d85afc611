/*
 * Converts ApiFaceDetectionResponse to and from a JSON object of six keys, two of which,
 * anotherCallAllowed and status, are required. fromJson scans the object once into nullable
 * locals. It rejects an explicit null for a required key inside the loop and a missing required
 * key after endObject, and only then builds the response. toJson passes every field to the writer
 * in options order.
 */
package sk.o2.ocr.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as _Util

class ApiFaceDetectionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiFaceDetectionResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "anotherCallAllowed", "errorCode", "errorMessage", "instruction", "status",
        "skipActiveLiveness"
    )

    /**
     * Boolean::class.java asks for the primitive boolean adapter. skipActiveLivenessAdapter
     * instead uses javaObjectType, which yields the boxed adapter that passes null through.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "anotherCallAllowed")

    /**
     * Shared by errorCode and errorMessage. Neither branch checks for null, so a JSON null in
     * either is stored as null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "errorCode")

    /**
     * The runtime List<String> type lets Moshi pick a list adapter whose elements are read as
     * String; the declared type allows the whole list to be null.
     */
    private val instructionAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "instruction"
        )

    private val statusAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    private val skipActiveLivenessAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "skipActiveLiveness")

    override fun toString(): String = "GeneratedJsonAdapter(ApiFaceDetectionResponse)"

    override fun fromJson(reader: JsonReader): ApiFaceDetectionResponse {
        var `_reader`: JsonReader = reader
        var anotherCallAllowed: Boolean? = null
        var errorCode: String? = null
        var errorMessage: String? = null
        var instruction: List<String>? = null
        var status: String? = null
        var skipActiveLiveness: Boolean? = null
        `_reader`.beginObject()
        while (`_reader`.hasNext()) {
            // Each matched key overwrites its local, so a repeated key keeps its last value and
            // key order in the input does not matter.
            when (`_reader`.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    `_reader`.skipName()
                    `_reader`.skipValue()
                }
                0 -> {
                    anotherCallAllowed = booleanAdapter.fromJson(`_reader`)
                    if (anotherCallAllowed == null) {
                        throw _Util.unexpectedNull("anotherCallAllowed", "anotherCallAllowed",
                                `_reader`)
                    }
                }
                1 -> {
                    errorCode = stringAdapter.fromJson(`_reader`)
                }
                2 -> {
                    errorMessage = stringAdapter.fromJson(`_reader`)
                }
                3 -> {
                    instruction = instructionAdapter.fromJson(`_reader`)
                }
                4 -> {
                    status = statusAdapter.fromJson(`_reader`)
                    if (status == null) {
                        throw _Util.unexpectedNull("status", "status", `_reader`)
                    }
                }
                5 -> {
                    skipActiveLiveness = skipActiveLivenessAdapter.fromJson(`_reader`)
                }
            }
        }
        `_reader`.endObject()
        // The two required checks run in this order, so an object lacking both keys reports
        // anotherCallAllowed. For example, {"status":"x"} fails on anotherCallAllowed, and
        // {"anotherCallAllowed":true} fails on status.
        if (anotherCallAllowed == null) {
            throw _Util.missingProperty("anotherCallAllowed", "anotherCallAllowed", `_reader`)
        }
        if (status == null) {
            throw _Util.missingProperty("status", "status", `_reader`)
        }
        // errorCode, errorMessage, instruction and skipActiveLiveness are passed as read, and each
        // is null when its key was missing.
        return ApiFaceDetectionResponse(
            anotherCallAllowed = anotherCallAllowed,
            errorCode = errorCode,
            errorMessage = errorMessage,
            instruction = instruction,
            status = status,
            skipActiveLiveness = skipActiveLiveness
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiFaceDetectionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("anotherCallAllowed")
        booleanAdapter.toJson(writer, value.anotherCallAllowed)
        writer.name("errorCode")
        stringAdapter.toJson(writer, value.errorCode)
        writer.name("errorMessage")
        stringAdapter.toJson(writer, value.errorMessage)
        writer.name("instruction")
        instructionAdapter.toJson(writer, value.instruction)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("skipActiveLiveness")
        skipActiveLivenessAdapter.toJson(writer, value.skipActiveLiveness)
        writer.endObject()
    }
}
