/*
 * Converts ErrorResponse.Error to and from a JSON object with the fields "errorMessage",
 * "errorCode" and "parameters". Each field is optional and nothing here is null-checked.
 * "parameters" goes through a List adapter built for ErrorResponse.Parameter, which reads and
 * writes each element with the adapter Moshi resolves for that type.
 */
package sk.o2.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ErrorResponse_ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponse.Error>() {
    private val options: JsonReader.Options = JsonReader.Options.of("errorMessage", "errorCode", 
        "parameters")

    /**
     * One String adapter serves both errorMessage and errorCode.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "errorMessage")

    private val parametersAdapter: JsonAdapter<List<ErrorResponse.Parameter>> = moshi.adapter(Types.newParameterizedType(List::class.java, 
        ErrorResponse.Parameter::class.java), emptySet(), "parameters")

    override fun fromJson(reader: JsonReader): ErrorResponse.Error {
        reader.beginObject()
        
        var errorMessage: String? = null
        var errorCode: String? = null
        var parameters: List<ErrorResponse.Parameter>? = null
        while (reader.hasNext()) {
            // Indexes 0 to 2 follow the order of the names in options, so reordering those names
            // means renumbering these branches.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An absent field and an explicit null both leave the local null, so {} decodes to
                // an Error whose three properties are all null.
                0 -> errorMessage = stringAdapter.fromJson(reader)
                1 -> errorCode = stringAdapter.fromJson(reader)
                2 -> parameters = parametersAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        
        return ErrorResponse.Error(
            errorMessage = errorMessage,
            errorCode = errorCode,
            parameters = parameters,
        )
    }

    override fun toJson(writer: JsonWriter, value: ErrorResponse.Error?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorMessage")
        // Null properties go straight to the delegate adapters; all three names are written on
        // every call.
        stringAdapter.toJson(writer, value.errorMessage)
        writer.name("errorCode")
        stringAdapter.toJson(writer, value.errorCode)
        writer.name("parameters")
        parametersAdapter.toJson(writer, value.parameters)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ErrorResponse.Error)"
}
