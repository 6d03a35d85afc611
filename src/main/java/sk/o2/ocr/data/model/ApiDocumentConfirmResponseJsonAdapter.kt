package sk.o2.ocr.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as _Util
import sk.o2.ocr.data.model.documentreview.ApiDocumentReviewResponse.ErrorCode

/**
 * status is required. errorCode uses the ErrorCode type nested in ApiDocumentReviewResponse, so
 * both responses decode codes through the same adapter.
 */
class ApiDocumentConfirmResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiDocumentConfirmResponse>() {

    /**
     * Indexes 0 to 3 of this list are the when branches below. Keep both in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "errorCode", "errorMessage", "status", "validations"
    )

    /**
     * How an unrecognised errorCode string is handled depends on the adapter Moshi resolves for
     * ErrorCode, not on this class.
     */
    private val nullableErrorCodeAdapter: JsonAdapter<ErrorCode?> =
        moshi.adapter(ErrorCode::class.java, emptySet(), "errorCode")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "errorMessage")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    private val nullableDocumentConfirmResponseValidationsAdapter:
            JsonAdapter<DocumentConfirmResponseValidations?> =
        moshi.adapter(
            DocumentConfirmResponseValidations::class.java, emptySet(),
            "validations"
        )

    override fun toString(): String = "GeneratedJsonAdapter(ApiDocumentConfirmResponse)"

    override fun fromJson(reader: JsonReader): ApiDocumentConfirmResponse {
        var `_reader`: JsonReader = reader
        var errorCode: ErrorCode? = null
        var errorMessage: String? = null
        var status: String? = null
        var validations: DocumentConfirmResponseValidations? = null
        `_reader`.beginObject()
        while (`_reader`.hasNext()) {
            when (`_reader`.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    `_reader`.skipName()
                    `_reader`.skipValue()
                }
                0 -> {
                    // An absent or null errorCode leaves the field null.
                    errorCode = nullableErrorCodeAdapter.fromJson(`_reader`)
                }
                1 -> {
                    errorMessage = nullableStringAdapter.fromJson(`_reader`)
                }
                2 -> {
                    status = stringAdapter.fromJson(`_reader`)
                    // A JSON null status is rejected at once. Only an absent status reaches the
                    // missingProperty check below.
                    if (status == null) {
                        throw _Util.unexpectedNull("status", "status", `_reader`)
                    }
                }
                3 -> {
                    // validations may be absent or null. Either case leaves it null.
                    validations =
                        nullableDocumentConfirmResponseValidationsAdapter.fromJson(`_reader`)
                }
            }
        }
        `_reader`.endObject()
        // Any other fields that are missing keep their null defaults.
        return if (status != null) {
            ApiDocumentConfirmResponse(
                errorCode = errorCode,
                errorMessage = errorMessage,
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
        writer.name("errorCode")
        nullableErrorCodeAdapter.toJson(writer, value.errorCode)
        writer.name("errorMessage")
        nullableStringAdapter.toJson(writer, value.errorMessage)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("validations")
        // A null validations is written as JSON null or dropped, depending on the writer's
        // serializeNulls setting.
        nullableDocumentConfirmResponseValidationsAdapter.toJson(writer, value.validations)
        writer.endObject()
    }
}
