/*
 * Maps ComplexResponse to a JSON object whose single key subscriberComplex holds an ApiComplex,
 * which is read and written by the adapter Moshi returns for that type. The Kotlin property is
 * called complex, so errors name both complex and subscriberComplex.
 */
package sk.o2.complex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import sk.o2.complex.model.ApiComplex

class ComplexResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ComplexResponse>() {
    override fun toString(): String = "GeneratedJsonAdapter(ComplexResponse)"

    override fun fromJson(reader: JsonReader): ComplexResponse {
        var complex: ApiComplex? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null subscriberComplex throws here. Other keys are skipped, so
                // {"subscriberComplex":{...},"x":1} still parses.
                0 -> complex = complexAdapter.fromJson(reader) ?: throw Util.unexpectedNull("complex", "subscriberComplex", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, complex is still null and construction throws instead.
        return ComplexResponse(complex = complex ?: throw Util.missingProperty("complex", "subscriberComplex", reader))
    }

    override fun toJson(writer: JsonWriter, value: ComplexResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The JSON key is written rather than the property name, so this output reads back through
        // fromJson.
        writer.name("subscriberComplex")
        complexAdapter.toJson(writer, value.complex)
        writer.endObject()
    }

    private val options = JsonReader.Options.of("subscriberComplex")
    private val complexAdapter: JsonAdapter<ApiComplex> = moshi.adapter(ApiComplex::class.java, kotlin.collections.emptySet(), "complex")
}
