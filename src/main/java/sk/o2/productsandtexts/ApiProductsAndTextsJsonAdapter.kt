/*
 * Parses the top-level object that holds products, texts and lastUpdated, handing the two nested
 * objects to the adapters Moshi supplies for ApiProducts and ApiTexts. fromJson accepts the keys
 * in any order. After endObject it requires products and texts, and leaves etag null when
 * lastUpdated is absent or null. toJson writes the three keys back, using lastUpdated as the name
 * for etag.
 */
package sk.o2.productsandtexts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiProductsAndTextsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiProductsAndTexts>() {
    private val options: JsonReader.Options = JsonReader.Options.of("products", "texts", "lastUpdated")
    private val productsAdapter: JsonAdapter<ApiProducts> = moshi.adapter(
        ApiProducts::class.java, emptySet(), "products")
    private val textsAdapter: JsonAdapter<ApiTexts> = moshi.adapter(
        ApiTexts::class.java, emptySet(), "texts")
    /**
     * etag is the only optional value, so no null check follows its reads.
     */
    private val etagAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "etag")

    override fun fromJson(reader: JsonReader): ApiProductsAndTexts {
        var products: ApiProducts? = null
        var texts: ApiTexts? = null
        // The local is named after the JSON key; it becomes the etag property in the constructor
        // call below.
        var lastUpdated: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> products = productsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("products", "products", reader)
                // A JSON null for products or texts throws at once; an absent key throws only
                // after the loop, through missingProperty.
                1 -> texts = textsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("texts", "texts", reader)
                2 -> lastUpdated = etagAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ApiProductsAndTexts(
            products = products ?: throw Util.missingProperty("products", "products", reader),
            texts = texts ?: throw Util.missingProperty("texts", "texts", reader),
            etag = lastUpdated
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiProductsAndTexts?) {
        // A null value is rejected; callers needing a JSON null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        productsAdapter.toJson(writer, value.products)
        writer.name("texts")
        textsAdapter.toJson(writer, value.texts)
        writer.name("lastUpdated")
        etagAdapter.toJson(writer, value.etag)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApiProductsAndTexts)"
    }
}
