/*
 * Reads and writes ApiProducts as an object with a required product list and an optional
 * productOptions list. Each list is decoded element by element through the ApiProduct and
 * ApiProductOption adapters that Moshi supplies. The values are collected in locals and checked
 * after endObject. toJson writes both keys, leaving a null productOptions to the writer's null
 * handling.
 */
package sk.o2.productsandtexts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiProductsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiProducts>() {
    private val options: JsonReader.Options = JsonReader.Options.of("product", "productOptions")

    private val productListAdapter: JsonAdapter<List<ApiProduct>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ApiProduct::class.java), emptySet(), "product")

    private val productOptionListAdapter: JsonAdapter<List<ApiProductOption>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ApiProductOption::class.java
        ), emptySet(), "productOptions")

    override fun fromJson(reader: JsonReader): ApiProducts {
        var products: List<ApiProduct>? = null
        // Named optionsList so it does not shadow the options field that selectName reads.
        var optionsList: List<ApiProductOption>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for product throws at once; an empty array is accepted and gives an
                // empty list.
                0 -> products =
                    productListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "product", "product", reader)
                // productOptions is optional: an absent key and a JSON null both leave it null,
                // while product throws in both cases.
                1 -> optionsList = productOptionListAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ApiProducts(
            product = products ?: throw Util.missingProperty("product", "product", reader),
            productOptions = optionsList
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiProducts?) {
        // A null value is rejected; wrap the adapter with nullSafe() to write a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product")
        productListAdapter.toJson(writer, value.product)
        writer.name("productOptions")
        productOptionListAdapter.toJson(writer, value.productOptions)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApiProducts)"
    }
}
