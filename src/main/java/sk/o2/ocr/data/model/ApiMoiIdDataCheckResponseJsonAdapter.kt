/*
 * Reads and writes ApiMoiIdDataCheckResponse as a JSON object with six keys, using delegate
 * adapters resolved from Moshi when the adapter is created. fromJson collects each recognised key
 * into a nullable local, skips keys it does not know, and builds the model after the closing
 * brace. Two fields are required: anotherCallAllowed and status. The four code and message strings
 * are optional and stay null when absent. toJson emits all six keys in the same order as the
 * options table.
 */
package sk.o2.ocr.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiMoiIdDataCheckResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiMoiIdDataCheckResponse>() {
    /**
     * Branch numbers 0 to 5 in fromJson are positions in this list; keep the names and the when
     * branches in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("anotherCallAllowed", "checkResultCode", 
        "checkResultMessage", "errorCode", "errorMessage", "status")

    /**
     * Unlike the liveness adapter, this uses the non-null Boolean type, because anotherCallAllowed
     * is required in this model.
     */
    private val anotherCallAllowedAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "anotherCallAllowed")

    /**
     * One nullable String delegate serves all four optional text fields because they share a type
     * and carry no qualifiers.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "checkResultCode")

    /**
     * Used only for status, whose result is null-checked at each use.
     */
    private val statusAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): ApiMoiIdDataCheckResponse {
        // Each local starts as null, so after the loop a null in a required field means its key
        // never appeared; optional fields keep null when absent.
        var anotherCallAllowed: Boolean? = null
        var checkResultCode: String? = null
        var checkResultMessage: String? = null
        var errorCode: String? = null
        var errorMessage: String? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for anotherCallAllowed is rejected here with
                // JsonDataException; a missing key is caught later, when the model is constructed.
                0 -> anotherCallAllowed = anotherCallAllowedAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("anotherCallAllowed", "anotherCallAllowed", reader)
                1 -> checkResultCode = stringAdapter.fromJson(reader)
                2 -> checkResultMessage = stringAdapter.fromJson(reader)
                3 -> errorCode = stringAdapter.fromJson(reader)
                4 -> errorMessage = stringAdapter.fromJson(reader)
                5 -> status = statusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // The unknown name is not consumed by selectName, so it is skipped before its
                    // value; skipping only the value would leave the reader out of step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in argument order, so input lacking both keys reports
        // anotherCallAllowed first. For example, {"status":"OK"} fails naming anotherCallAllowed.
        return ApiMoiIdDataCheckResponse(
            anotherCallAllowed ?: throw Util.missingProperty("anotherCallAllowed",
                "anotherCallAllowed", reader),
            checkResultCode,
            checkResultMessage,
            errorCode,
            errorMessage,
            status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    /**
     * Throws NullPointerException for a null value; wrap the adapter with nullSafe() where null
     * must be written.
     */
    override fun toJson(writer: JsonWriter, value: ApiMoiIdDataCheckResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("anotherCallAllowed")
        anotherCallAllowedAdapter.toJson(writer, value.anotherCallAllowed)
        writer.name("checkResultCode")
        stringAdapter.toJson(writer, value.checkResultCode)
        writer.name("checkResultMessage")
        stringAdapter.toJson(writer, value.checkResultMessage)
        writer.name("errorCode")
        stringAdapter.toJson(writer, value.errorCode)
        writer.name("errorMessage")
        stringAdapter.toJson(writer, value.errorMessage)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * Returns a fixed label with the model's name; the capacity argument affects only the
     * builder's initial buffer.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ApiMoiIdDataCheckResponse").append(')')
    }
}
