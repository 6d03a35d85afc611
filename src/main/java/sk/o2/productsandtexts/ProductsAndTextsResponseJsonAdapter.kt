/*
 * Converts the top-level response object, whose only key is productsAndTexts. fromJson passes that
 * key's value to the ApiProductsAndTexts adapter and skips all other keys. After the object closes
 * it demands that the value was present. toJson writes the one key back through the same nested
 * adapter.
 */
package sk.o2.productsandtexts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductsAndTextsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsAndTextsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("productsAndTexts")
    /**
     * Resolved once from moshi. Every nested read and write goes through it, so the nested
     * object's own rules apply inside.
     */
    private val productsAndTextsAdapter: JsonAdapter<ApiProductsAndTexts> = moshi.adapter(ApiProductsAndTexts::class.java,
            emptySet(), "productsAndTexts")
    override fun fromJson(reader: JsonReader): ProductsAndTextsResponse {
        reader.beginObject()
        var productsAndTexts: ApiProductsAndTexts? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for productsAndTexts fails here as an unexpected null.
                    productsAndTexts = productsAndTextsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productsAndTexts", "productsAndTexts", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, for example in an empty {}, this throws a missing-property
        // error instead of returning a response.
        return ProductsAndTextsResponse(
                productsAndTexts = productsAndTexts ?: throw Util.missingProperty("productsAndTexts", "productsAndTexts", reader)
        )
    }

    /**
     * A null response is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ProductsAndTextsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productsAndTexts")
        productsAndTextsAdapter.toJson(writer, value_.productsAndTexts)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("ProductsAndTextsResponse").append(')')
    }
}
