/*
 * Converts ErrorResponse.Parameter to and from a JSON object with the fields "key", "value",
 * "valid" and "code". Only "valid" is mandatory: if it is absent or null, decoding throws. The
 * three string fields may be missing or null. Encoding always writes all four names in a fixed
 * order.
 */
package sk.o2.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorResponse_ParameterJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponse.Parameter>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value", "valid", "code")

    /**
     * The same String adapter is shared by key, value and code.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    /**
     * This adapter is resolved for the primitive boolean type, matching valid being the one
     * non-null property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "valid")

    override fun fromJson(reader: JsonReader): ErrorResponse.Parameter {
        reader.beginObject()
        
        var key: String? = null
        var value: String? = null
        var valid: Boolean? = null
        var code: String? = null
        while (reader.hasNext()) {
            // Indexes 0 to 3 follow the names in options; -1 marks an unknown name, which is
            // skipped together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> key = stringAdapter.fromJson(reader)
                1 -> value = stringAdapter.fromJson(reader)
                2 -> {
                    valid = booleanAdapter.fromJson(reader)
                    // A JSON null for "valid" is reported here, at its own position in the input,
                    // and is kept apart from the case where the field is missing.
                    if (valid == null) {
                        throw Util.unexpectedNull("valid", "valid", reader)
                    }
                }
                3 -> code = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"key":"a","value":"b"} passes the loop with valid still null and fails here
        // after the whole object has been read.
        if (valid == null) {
            throw Util.missingProperty("valid", "valid", reader)
        }
        // After the checks above, valid is smart-cast to a non-null Boolean, while the other three
        // values are passed through as nullable.
        return ErrorResponse.Parameter(
            key = key,
            value = value,
            valid = valid,
            code = code,
        )
    }

    override fun toJson(writer: JsonWriter, value: ErrorResponse.Parameter?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("valid")
        booleanAdapter.toJson(writer, value.valid)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ErrorResponse.Parameter)"
}
