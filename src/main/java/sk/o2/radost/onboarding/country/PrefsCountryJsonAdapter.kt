/*
 * Converts a PrefsCountry to and from a JSON object with two required string keys, id and name,
 * through one String adapter taken from the Moshi instance. fromJson reads the keys in any order
 * and skips any other key. It builds the value only after endObject, once both keys have been
 * seen. toJson writes the same two keys in a fixed order.
 */
package sk.o2.radost.onboarding.country

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PrefsCountryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrefsCountry>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on it: 0 is id and 1 is name.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "name")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): PrefsCountry {
        reader.beginObject()

        var id: String? = null
        var name: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here with unexpectedNull, while an absent key
                // is caught after the loop; a repeated key keeps its last value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // selectName returns -1 for any key not in options, so both the name and its
                    // value are skipped to keep the reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PrefsCountry(id ?: throw Util.missingProperty("id", "id", reader), name ?: throw Util.missingProperty("name", "name", reader))
    }

    override fun toJson(writer: JsonWriter, value: PrefsCountry?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.endObject()
    }

    /**
     * Returns "GeneratedJsonAdapter(PrefsCountry)", which is 34 characters; 39 is only the
     * builder's starting capacity.
     */
    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter").append("(").append("PrefsCountry").append(")") }
}
