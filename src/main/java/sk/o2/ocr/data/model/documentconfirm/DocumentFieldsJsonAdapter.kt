/*
 * Converts DocumentFields to and from a JSON object of six named entries, each a nested
 * DocumentConfirmRequestField object. One adapter instance from Moshi reads and writes all six
 * entries, so they all share the same nested shape of a type string plus lines. fromJson accepts
 * any key order and skips unknown keys, but rejects a JSON null for a listed key at once. After
 * closing the object it requires all six keys to have been seen. toJson writes the six keys in the
 * same order as the options table.
 */
package sk.o2.ocr.data.model.documentconfirm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DocumentFieldsJsonAdapter(moshi: Moshi) :
    JsonAdapter<DocumentFields>() {

    /**
     * The branch indices 0 to 5 in fromJson follow this list order. Adding a key means adding both
     * a name here and a branch with the matching index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "personalNumber",
        "documentNumber",
        "givenNames",
        "surname",
        "dateOfExpiry",
        "nationality"
    )
    /**
     * The last argument only labels errors from the adapter lookup. The same adapter is reused for
     * the other five keys because they share one type.
     */
    private val documentConfirmRequestFieldAdapter: JsonAdapter<DocumentConfirmRequestField> = moshi.adapter(
        DocumentConfirmRequestField::class.java,
        emptySet(), "personalNumber")

    override fun fromJson(reader: JsonReader): DocumentFields {
        var personalNumber: DocumentConfirmRequestField? = null
        var documentNumber: DocumentConfirmRequestField? = null
        var givenNames: DocumentConfirmRequestField? = null
        var surname: DocumentConfirmRequestField? = null
        var dateOfExpiry: DocumentConfirmRequestField? = null
        var nationality: DocumentConfirmRequestField? = null
        reader.beginObject()
        // A key that appears twice keeps its later value, because each branch overwrites its
        // local. For example, two surname entries leave the second one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> personalNumber = documentConfirmRequestFieldAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "personalNumber", "personalNumber", reader)
                1 -> documentNumber = documentConfirmRequestFieldAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "documentNumber", "documentNumber", reader)
                2 -> givenNames = documentConfirmRequestFieldAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "givenNames", "givenNames", reader)
                3 -> surname = documentConfirmRequestFieldAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "surname", "surname", reader)
                4 -> dateOfExpiry = documentConfirmRequestFieldAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "dateOfExpiry", "dateOfExpiry", reader)
                5 -> nationality = documentConfirmRequestFieldAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "nationality", "nationality", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in the order the arguments are written, so an object missing both surname
        // and nationality reports surname.
        return DocumentFields(
            personalNumber = personalNumber
                ?: throw Util.missingProperty(
                    "personalNumber", "personalNumber", reader),
            documentNumber = documentNumber
                ?: throw Util.missingProperty(
                    "documentNumber", "documentNumber", reader),
            givenNames = givenNames
                ?: throw Util.missingProperty(
                    "givenNames", "givenNames", reader),
            surname = surname
                ?: throw Util.missingProperty(
                    "surname", "surname", reader),
            dateOfExpiry = dateOfExpiry
                ?: throw Util.missingProperty(
                    "dateOfExpiry", "dateOfExpiry", reader),
            nationality = nationality
                ?: throw Util.missingProperty(
                    "nationality", "nationality", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DocumentFields?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always has exactly these six keys, because unknown keys were dropped on
        // reading.
        writer.beginObject()
        writer.name("personalNumber")
        documentConfirmRequestFieldAdapter.toJson(writer, value.personalNumber)
        writer.name("documentNumber")
        documentConfirmRequestFieldAdapter.toJson(writer, value.documentNumber)
        writer.name("givenNames")
        documentConfirmRequestFieldAdapter.toJson(writer, value.givenNames)
        writer.name("surname")
        documentConfirmRequestFieldAdapter.toJson(writer, value.surname)
        writer.name("dateOfExpiry")
        documentConfirmRequestFieldAdapter.toJson(writer, value.dateOfExpiry)
        writer.name("nationality")
        documentConfirmRequestFieldAdapter.toJson(writer, value.nationality)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DocumentFields)"
    }
}
