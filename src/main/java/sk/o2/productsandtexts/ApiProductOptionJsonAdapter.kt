/*
 * Reads and writes ApiProductOption as a JSON object with two required keys, description and
 * option. fromJson collects both into locals and rejects a JSON null for either one at once. After
 * endObject it throws if either key never appeared. toJson writes both keys back in the same
 * order.
 */
package sk.o2.productsandtexts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiProductOptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiProductOption>() {
    /**
     * Index 0 is description and index 1 is option, matching the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("description", "option")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "description")

    private val optionListAdapter: JsonAdapter<List<ApiOption>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ApiOption::class.java
        ), emptySet(), "options")

    override fun fromJson(reader: JsonReader): ApiProductOption {
        var description: String? = null
        var options: List<ApiOption>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The local variable options shadows this Options field, so the field has to be
            // reached through this.
            when (reader.selectName(this.options)) {
                0 -> description =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description", "description", reader)
                // The JSON key is "option" while the property is options; a null list throws here,
                // and an absent one throws when the object is built.
                1 -> options =
                    optionListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "options_", "option", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ApiProductOption(
            description = description ?: throw Util.missingProperty(
                "description", "description", reader),
            options = options ?: throw Util.missingProperty("options_", "option", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiProductOption?) {
        // A null value is rejected; wrap the adapter with nullSafe() to write a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("option")
        optionListAdapter.toJson(writer, value.options)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApiProductOption)"
    }
}
