/*
 * Converts ApiTransactionRequest to and from a JSON object with the single key transactionType.
 * The value passes through a delegate adapter for the ApiTransaction.TransactionType enum that
 * Moshi resolves at construction. That delegate decides how JSON text maps to an enum constant.
 * The field is required and non-null both when reading and when writing.
 */
package sk.o2.ocr.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiTransactionRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiTransactionRequest>() {
    /**
     * transactionType is index 0; any other key yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transactionType")

    /**
     * The enum delegate comes from Moshi, so any custom enum adapter registered there also applies
     * here.
     */
    private val transactionTypeAdapter: JsonAdapter<ApiTransaction.TransactionType> =
        moshi.adapter(ApiTransaction.TransactionType::class.java, emptySet(), "transactionType")

    override fun fromJson(reader: JsonReader): ApiTransactionRequest {
        var transactionType: ApiTransaction.TransactionType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is rejected with JsonDataException at this point; failures inside
                // the enum delegate propagate unchanged.
                0 -> transactionType = transactionTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("transactionType", "transactionType",
                            reader)
                -1 -> {
                    // Both the unmatched name and its value are skipped, since selectName leaves
                    // the name unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without transactionType, such as {}, throws JsonDataException naming the
        // property.
        return ApiTransactionRequest(
            transactionType ?: throw Util.missingProperty("transactionType",
                "transactionType", reader)
        )
    }

    /**
     * Throws NullPointerException on null input; wrap with nullSafe() when null must be written.
     */
    override fun toJson(writer: JsonWriter, value: ApiTransactionRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transactionType")
        transactionTypeAdapter.toJson(writer, value.transactionType)
        writer.endObject()
    }

    /**
     * Returns a constant label with the model name; the capacity argument only presizes the
     * builder.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ApiTransactionRequest").append(')')
    }
}
