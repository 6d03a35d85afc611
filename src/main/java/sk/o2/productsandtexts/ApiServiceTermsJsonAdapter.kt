/*
 * Reads and writes ApiServiceTerms as an object with the required keys termId and termText.
 * fromJson fills two locals, throws at once on a JSON null, skips unknown keys, and checks for
 * absent keys after endObject. toJson writes both keys in the same order.
 */
package sk.o2.productsandtexts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiServiceTermsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiServiceTerms>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("termId", "termText")

    /**
     * One String adapter serves both keys; fromJson enforces that they are required by throwing on
     * null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "termId")

    override fun fromJson(reader: JsonReader): ApiServiceTerms {
        var termId: String? = null
        var termText: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> termId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "termId", "termId", reader)
                1 -> termText =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "termText", "termText", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An object such as {"termId":"x"} gets past the termId check and then fails here on the
        // missing termText.
        return ApiServiceTerms(
            termId = termId ?: throw Util.missingProperty("termId", "termId", reader),
            termText = termText ?: throw Util.missingProperty("termText", "termText", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiServiceTerms?) {
        // A null value is rejected; wrap the adapter with nullSafe() to write a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("termId")
        stringAdapter.toJson(writer, value.termId)
        writer.name("termText")
        stringAdapter.toJson(writer, value.termText)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApiServiceTerms)"
    }
}
