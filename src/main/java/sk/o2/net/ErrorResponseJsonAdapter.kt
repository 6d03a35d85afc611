/*
 * Reads and writes an ErrorResponse as a JSON object whose only recognized field, "error", holds
 * an ErrorResponse.Error. The nested value is handed to the adapter Moshi resolves for that type.
 * Decoding keeps the last "error" it sees, discards every other name, and builds the result only
 * after the object is closed.
 */
package sk.o2.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error")

    private val errorAdapter: JsonAdapter<ErrorResponse.Error> = moshi.adapter(ErrorResponse.Error::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): ErrorResponse {
        reader.beginObject()
        
        var error: ErrorResponse.Error? = null
        while (reader.hasNext()) {
            // selectName gives 0 for "error" and -1 for any other name; the name and its value
            // must both be skipped so the reader lands on the next name.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    error = errorAdapter.fromJson(reader)
                    if (error == null) {
                        // An explicit JSON null fails at once and is not treated as an absent
                        // field.
                        throw Util.unexpectedNull("error", "error", reader)
                    }
                }
            }
        }
        reader.endObject()
        // This check runs after endObject, so an empty object {} fails here with a
        // missing-property error.
        if (error == null) {
            throw Util.missingProperty("error", "error", reader)
        }
        return ErrorResponse(error)
    }

    override fun toJson(writer: JsonWriter, value: ErrorResponse?) {
        if (value == null) {
            // Only non-null values are encoded; wrapping this adapter with nullSafe() handles a
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ErrorResponse)"
}
