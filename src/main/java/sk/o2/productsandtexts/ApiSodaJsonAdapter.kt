/*
 * Converts JSON objects to and from ApiSoda, whose label, text, image and link strings are all
 * required. fromJson reads each key once, keeps known values in locals, skips unknown ones, and
 * builds the result only after the object closes. toJson writes the same four keys in a fixed
 * order through one shared string adapter.
 */
package sk.o2.productsandtexts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiSodaJsonAdapter(moshi: Moshi) : JsonAdapter<ApiSoda>() {
    /**
     * selectName returns positions in this list, so the when branches 0 to 3 must keep the order
     * label, text, image, link.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "text", "image",
            "link")
    /**
     * One String adapter serves all four fields. A JSON null read through it comes back as null,
     * which fromJson rejects.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "label")
    override fun fromJson(reader: JsonReader): ApiSoda {
        reader.beginObject()
        var label: String? = null
        var text: String? = null
        var image: String? = null
        var link: String? = null
        while (reader.hasNext()) {
            // Example: {"label":"A","x":1,"text":"B","image":"C","link":"D"} matches 0, -1, 1, 2,
            // 3. The x pair is skipped, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails here at once. An absent key is caught only after the
                    // loop.
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                }
                1 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                }
                2 -> {
                    image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                }
                3 -> {
                    link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key that never appeared leaves its local null and throws a missing-property error
        // naming it.
        return ApiSoda(
                label = label ?: throw Util.missingProperty("label", "label", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader),
                image = image ?: throw Util.missingProperty("image", "image", reader),
                link = link ?: throw Util.missingProperty("link", "link", reader)
        )
    }

    /**
     * A null value is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ApiSoda?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ApiSoda").append(')')
    }
}
