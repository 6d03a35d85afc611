/*
 * Reads and writes ApiSimpleTariff using the JSON keys tariffId and tariffName, which differ from
 * the property names id and title. Error messages name both forms, the property first and the JSON
 * key second. Both values are required: a JSON null throws during the loop, and a missing key
 * throws after endObject.
 */
package sk.o2.productsandtexts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiSimpleTariffJsonAdapter(moshi: Moshi) : JsonAdapter<ApiSimpleTariff>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tariffId", "tariffName")
    /**
     * One String adapter serves both keys; whether they are required is checked in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): ApiSimpleTariff {
        var id: String? = null
        var title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for tariffId throws with the property id and the key tariffId.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "tariffId", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "tariffName", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ApiSimpleTariff(
            id = id ?: throw Util.missingProperty("id", "tariffId", reader),
            title = title ?: throw Util.missingProperty("title", "tariffName", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiSimpleTariff?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Only the two stored strings are written; type and name are not written, since they are
        // derived from id and title.
        writer.name("tariffId")
        stringAdapter.toJson(writer, value.id)
        writer.name("tariffName")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApiSimpleTariff)"
    }
}
