/*
 * Converts JSON objects to and from ProductStaticAttributes, whose two string fields are both
 * optional. fromJson reads keys into nullable locals and skips unknown names. Because no field is
 * required, even an empty object decodes, giving two nulls. toJson always writes both keys,
 * including null values.
 */
package sk.o2.productsandtexts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductStaticAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<ProductStaticAttributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("attributeName",
            "attributeValue")
    /**
     * Typed as nullable, so a JSON null passes through as null instead of raising an error.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "attributeName")
    override fun fromJson(reader: JsonReader): ProductStaticAttributes {
        reader.beginObject()
        var attributeName: String? = null
        var attributeValue: String? = null
        while (reader.hasNext()) {
            // Index 0 is attributeName and 1 is attributeValue, following the options order. A
            // repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> attributeName = stringAdapter.fromJson(reader)
                1 -> attributeValue = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No presence checks are made here. For example, {"attributeValue":"x"} yields
        // attributeName = null and attributeValue = "x".
        return ProductStaticAttributes(
                attributeName = attributeName,
                attributeValue = attributeValue
        )
    }

    /**
     * Only the attributes object itself must be non-null. Its fields may be null.
     */
    override fun toJson(writer: JsonWriter, value_: ProductStaticAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributeName")
        stringAdapter.toJson(writer, value_.attributeName)
        writer.name("attributeValue")
        stringAdapter.toJson(writer, value_.attributeValue)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ProductStaticAttributes").append(')')
    }
}
