/*
 * Reads and writes ApiVerificationResult as a JSON object holding a nested internalVerification
 * object and two Boolean flags. The nested object is handled by a delegate adapter for
 * ApiInternalVerification resolved from Moshi. Both flags share one Boolean delegate. fromJson
 * requires all three keys to be present and non-null and skips unknown keys. toJson writes them in
 * the order of the options table.
 */
package sk.o2.ocr.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiVerificationResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiVerificationResult>() {
    /**
     * Branches 0 to 2 in fromJson follow this order: the nested object first, then the two flags.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("internalVerification", "internallyVerified", 
        "moiVerified")

    /**
     * Moshi supplies this delegate, so how the nested object is parsed and validated is decided by
     * the adapter registered for ApiInternalVerification.
     */
    private val internalVerificationAdapter: JsonAdapter<ApiInternalVerification> =
        moshi.adapter(ApiInternalVerification::class.java, emptySet(), "internalVerification")

    /**
     * Used for moiVerified as well, since both flags are non-null Booleans.
     */
    private val internallyVerifiedAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "internallyVerified")

    override fun fromJson(reader: JsonReader): ApiVerificationResult {
        var internalVerification: ApiInternalVerification? = null
        var internallyVerified: Boolean? = null
        var moiVerified: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for the nested object is rejected here with JsonDataException;
                // errors raised inside the nested adapter propagate unchanged.
                0 -> internalVerification = internalVerificationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("internalVerification",
                            "internalVerification", reader)
                1 -> internallyVerified = internallyVerifiedAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("internallyVerified",
                            "internallyVerified", reader)
                // moiVerified goes through the flag delegate shared with internallyVerified and
                // gets its own null check naming moiVerified.
                2 -> moiVerified = internallyVerifiedAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("moiVerified", "moiVerified", reader)
                -1 -> {
                    // The unknown name is skipped first because selectName does not consume it,
                    // then its value is skipped, including any nested structure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported in argument order, so {"moiVerified":true} fails naming
        // internalVerification rather than internallyVerified.
        return ApiVerificationResult(
            internalVerification ?: throw Util.missingProperty("internalVerification",
                "internalVerification", reader),
            internallyVerified ?: throw Util.missingProperty("internallyVerified",
                "internallyVerified", reader),
            moiVerified ?: throw Util.missingProperty("moiVerified", "moiVerified", reader)
        )
    }

    /**
     * A null value throws NullPointerException; nullSafe() is needed to write nullable values.
     */
    override fun toJson(writer: JsonWriter, value: ApiVerificationResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("internalVerification")
        internalVerificationAdapter.toJson(writer, value.internalVerification)
        writer.name("internallyVerified")
        internallyVerifiedAdapter.toJson(writer, value.internallyVerified)
        writer.name("moiVerified")
        internallyVerifiedAdapter.toJson(writer, value.moiVerified)
        writer.endObject()
    }

    /**
     * Returns a fixed label with the model's name; the capacity argument does not alter the text.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ApiVerificationResult").append(')')
    }
}
