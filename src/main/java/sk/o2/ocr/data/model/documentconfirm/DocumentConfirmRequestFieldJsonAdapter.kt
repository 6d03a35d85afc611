/*
 * Maps DocumentConfirmRequestField to a JSON object with a string type and a list of lines, both
 * required. The lines value goes through a Moshi adapter for the full parameterized List type, so
 * each element uses whatever adapter Moshi resolves for DocumentConfirmRequestFieldLine. fromJson
 * accepts keys in any order and rejects nulls as soon as they are read. After closing the object
 * it reports any key that never appeared.
 */
package sk.o2.ocr.data.model.documentconfirm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class DocumentConfirmRequestFieldJsonAdapter(moshi: Moshi) :
    JsonAdapter<DocumentConfirmRequestField>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "lines"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "type")
    /**
     * Types.newParameterizedType is needed because List::class.java alone erases the element type,
     * and then Moshi could not pick an element adapter.
     */
    private val documentConfirmRequestFieldLineAdapter = moshi.adapter<List<DocumentConfirmRequestFieldLine>>(
        Types.newParameterizedType(
            List::class.java,
            DocumentConfirmRequestFieldLine::class.java),
        emptySet(), "lines")

    override fun fromJson(reader: JsonReader): DocumentConfirmRequestField {
        var type: String? = null
        var lines: List<DocumentConfirmRequestFieldLine>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "type", "type", reader)
                // An empty array passes and gives an empty list. Only a JSON null or an absent key
                // fails.
                1 -> lines = documentConfirmRequestFieldLineAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "lines", "lines", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DocumentConfirmRequestField(
            type = type
                ?: throw Util.missingProperty(
                    "type", "type", reader),
            lines = lines
                ?: throw Util.missingProperty(
                    "lines", "lines", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DocumentConfirmRequestField?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writing always emits both keys with type first, whatever order they were read in.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("lines")
        documentConfirmRequestFieldLineAdapter.toJson(writer, value.lines)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DocumentConfirmRequestField)"
    }
}
