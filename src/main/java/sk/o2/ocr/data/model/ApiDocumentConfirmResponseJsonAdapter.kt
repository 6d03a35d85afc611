/*
 * Converts ApiDocumentConfirmResponse to and from JSON with a required status string and an
 * optional nested validations object. fromJson fills local variables while scanning keys and skips
 * unknown ones. After endObject it either builds the response or throws when status was never
 * given. toJson writes status, then validations.
 */
package sk.o2.ocr.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as _Util

/**
 * status is required.
 */
class ApiDocumentConfirmResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiDocumentConfirmResponse>() {

    /**
     * Indexes 0 and 1 of this list are the when branches below. Keep both in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status", "validations"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * The nested ApiDocumentConfirmResponse.Validations type is parsed by the adapter Moshi
     * resolves for it. A null or missing validations key leaves the field null.
     */
    private val nullableDocumentConfirmResponseValidationsAdapter:
            JsonAdapter<ApiDocumentConfirmResponse.Validations?> =
        moshi.adapter(
            ApiDocumentConfirmResponse.Validations::class.java, emptySet(),
            "validations"
        )

    override fun toString(): String = "GeneratedJsonAdapter(ApiDocumentConfirmResponse)"

    override fun fromJson(reader: JsonReader): ApiDocumentConfirmResponse {
        var `_reader`: JsonReader = reader
        var status: String? = null
        var validations: ApiDocumentConfirmResponse.Validations? = null
        `_reader`.beginObject()
        while (`_reader`.hasNext()) {
            when (`_reader`.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    `_reader`.skipName()
                    `_reader`.skipValue()
                }
                0 -> {
                    // {"status":null} fails inside this branch, while {"validations":{}} with no
                    // status gets past the loop and throws through missingProperty below.
                    status = stringAdapter.fromJson(`_reader`)
                    if (status == null) {
                        throw _Util.unexpectedNull("status", "status", `_reader`)
                    }
                }
                1 -> {
                    validations =
                        nullableDocumentConfirmResponseValidationsAdapter.fromJson(`_reader`)
                }
            }
        }
        `_reader`.endObject()
        // status is checked only after endObject, so keys may arrive in any order, for example
        // validations before status.
        return if (status != null) {
            ApiDocumentConfirmResponse(
                status = status,
                validations = validations
            )
        } else {
            throw _Util.missingProperty("status", "status", `_reader`)
        }
    }

    override fun toJson(writer: JsonWriter, value: ApiDocumentConfirmResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("validations")
        // A null validations goes to its nullable adapter, and whether "validations":null appears
        // in the output depends on the writer's serializeNulls setting.
        nullableDocumentConfirmResponseValidationsAdapter.toJson(writer, value.validations)
        writer.endObject()
    }
}
