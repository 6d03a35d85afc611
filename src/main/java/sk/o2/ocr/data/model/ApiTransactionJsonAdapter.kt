/*
 * Converts ApiTransaction to and from a JSON object whose only recognised key is uid. The value
 * must be present and non-null. Any other key is read and discarded, so {"uid":"u1","x":2} yields
 * uid u1.
 */
package sk.o2.ocr.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiTransactionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiTransaction>() {
    /**
     * This has a single name, so selectName yields 0 for uid and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid")

    private val uidAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "uid")

    override fun fromJson(reader: JsonReader): ApiTransaction {
        var uid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null uid throws JsonDataException immediately.
                0 -> uid = uidAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("uid", "uid", reader)
                -1 -> {
                    // The unknown name and its whole value are both consumed to keep the reader
                    // aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no uid key, such as {}, throws JsonDataException here.
        return ApiTransaction(
            uid ?: throw Util.missingProperty("uid", "uid", reader)
        )
    }

    /**
     * A null value throws NullPointerException; wrap with nullSafe() for nullable use.
     */
    override fun toJson(writer: JsonWriter, value: ApiTransaction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        uidAdapter.toJson(writer, value.uid)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the model type; the capacity argument is only a presizing hint.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ApiTransaction").append(')')
    }
}
