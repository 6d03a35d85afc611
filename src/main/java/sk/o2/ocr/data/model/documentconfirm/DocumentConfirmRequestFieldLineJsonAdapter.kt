/*
 * Reads and writes DocumentConfirmRequestFieldLine as a single-key JSON object whose key "value"
 * maps to the Kotlin property value_. Extra keys are skipped, and the string must be present and
 * non-null.
 */
package sk.o2.ocr.data.model.documentconfirm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DocumentConfirmRequestFieldLineJsonAdapter(moshi: Moshi) :
    JsonAdapter<DocumentConfirmRequestFieldLine>() {

    private val options: JsonReader.Options = JsonReader.Options.of("value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "value")

    override fun fromJson(reader: JsonReader): DocumentConfirmRequestFieldLine {
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"value":null} throws here, while {} passes the loop and throws at
                // the missing-property check after endObject.
                0 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "value__", "value", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DocumentConfirmRequestFieldLine(
            value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DocumentConfirmRequestFieldLine?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        // The JSON key is value, while the property read is value_.
        stringAdapter.toJson(writer, value.value_)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DocumentConfirmRequestFieldLine)"
    }
}
