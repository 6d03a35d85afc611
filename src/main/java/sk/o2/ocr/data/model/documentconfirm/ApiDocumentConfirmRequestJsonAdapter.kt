/*
 * Reads and writes ApiDocumentConfirmRequest as a JSON object with two required keys, address and
 * documentFields. Each nested value goes to the Address or DocumentFields adapter that Moshi
 * supplies. Keys may arrive in any order, and absence is checked only once the object is closed,
 * so a missing key and an explicit null fail with different errors.
 */
package sk.o2.ocr.data.model.documentconfirm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import sk.o2.ocr.data.model.documentreview.Address

internal class ApiDocumentConfirmRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiDocumentConfirmRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "address",
        "documentFields"
    )
    private val addressAdapter: JsonAdapter<Address> = moshi.adapter(
        Address::class.java,
        emptySet(), "address")
    private val documentFieldsAdapter: JsonAdapter<DocumentFields> = moshi.adapter(
        DocumentFields::class.java,
        emptySet(), "documentFields")

    override fun fromJson(reader: JsonReader): ApiDocumentConfirmRequest {
        var address: Address? = null
        var documentFields: DocumentFields? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here at once instead of counting as absent. For example,
                // {"address":null,...} fails here, not at construction.
                0 -> address = addressAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "address", "address", reader)
                1 -> documentFields = documentFieldsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "documentFields", "documentFields", reader)
                -1 -> {
                    // Both the unknown name and its whole value are consumed, including any nested
                    // object or array, so the loop stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiDocumentConfirmRequest(
            address = address
                ?: throw Util.missingProperty(
                    "address", "address", reader),
            documentFields = documentFields
                ?: throw Util.missingProperty(
                    "documentFields", "documentFields", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiDocumentConfirmRequest?) {
        // Only a non-null request can be written, so callers with a possibly null value need the
        // nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        addressAdapter.toJson(writer, value.address)
        writer.name("documentFields")
        documentFieldsAdapter.toJson(writer, value.documentFields)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApiDocumentConfirmRequest)"
    }
}
