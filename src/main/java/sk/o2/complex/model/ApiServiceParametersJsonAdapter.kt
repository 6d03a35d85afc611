/*
 * Converts between JSON and ApiServiceParameters, a wrapper whose only field is the list under the
 * key parameter. Elements are read and written by the adapter Moshi supplies for
 * ApiServiceParameter.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiServiceParametersJsonAdapter(moshi: Moshi) :
        JsonAdapter<ApiServiceParameters>() {
    private val options: JsonReader.Options = JsonReader.Options.of("parameter")

    /**
     * A non-null list adapter: the list must be present and not null, but it may be empty.
     */
    private val parameterListAdapter: JsonAdapter<List<ApiServiceParameter>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ApiServiceParameter::class.java),
            emptySet(), "parameter")

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("ApiServiceParameters").append(')') }

    override fun fromJson(reader: JsonReader): ApiServiceParameters {
        reader.beginObject()
        var parameter: List<ApiServiceParameter>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws unexpectedNull here, while an absent key throws
                // missingProperty after endObject. Example: {"parameter":[]} gives an empty list,
                // and {} fails.
                0 -> parameter = parameterListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("parameter", "parameter", reader)
                -1 -> {
                    // Unmatched names are consumed before their values are discarded, so extra
                    // keys beside parameter are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiServiceParameters(
                parameter = parameter ?: throw Util.missingProperty("parameter", "parameter",
                        reader)
        )
    }

    /**
     * Throws for a null wrapper; otherwise it writes exactly one key, parameter.
     */
    override fun toJson(writer: JsonWriter, value: ApiServiceParameters?) {
        if(value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("parameter")
        parameterListAdapter.toJson(writer, value.parameter)
        writer.endObject()
    }
}
