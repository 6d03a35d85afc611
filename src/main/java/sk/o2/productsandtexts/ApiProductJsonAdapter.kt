/*
 * Converts an ApiProduct to and from a JSON object with Moshi. The constructor looks up one
 * adapter per value type from the given Moshi instance. fromJson streams the object's keys,
 * matches each one against options and keeps the values in locals. It builds the ApiProduct only
 * after the whole object is read, so checks for missing required keys run at the end. toJson
 * writes all ten keys back in a fixed order through the same adapters.
 */
package sk.o2.productsandtexts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiProduct>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the 0 to 9
     * branches in fromJson; any key not listed gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
      "productId",
      "resetProductIdOverride",
      "productName",
      "productLongName",
      "usageManagement",
      "hasUnlimitedFU",
      "serviceTerms",
      "productStaticAttributes",
      "productClass",
      "productActivationAdditionalText"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "productId")

    /**
     * Both string adapters come from the same String lookup; what differs is how fromJson treats a
     * null result: required keys throw on it, while these nullable keys keep it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "resetProductIdOverride")

    private val usageManagementAdapter: JsonAdapter<UsageManagement> = moshi.adapter(
        UsageManagement::class.java, emptySet(), "usageManagement")

    /**
     * javaObjectType asks for the boxed java.lang.Boolean, so the value may be null, which suits
     * the nullable hasUnlimitedFU.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "hasUnlimitedFU")

    private val serviceTermsAdapter: JsonAdapter<List<ApiServiceTerms>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ApiServiceTerms::class.java
        ), emptySet(), "serviceTerms")

    private val productStaticAttributesAdapter: JsonAdapter<List<ProductStaticAttributes>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ProductStaticAttributes::class.java
            ), emptySet(), "productStaticAttributes"
        )

    override fun fromJson(reader: JsonReader): ApiProduct {
        // Every local starts as null, so a required key still null after the loop means it never
        // appeared; for optional keys, an absent key and an explicit JSON null both end as null
        // and are not told apart.
        var productId: String? = null
        var resetProductIdOverride: String? = null
        var productName: String? = null
        var productLongName: String? = null
        var usageManagement: UsageManagement? = null
        var hasUnlimitedFU: Boolean? = null
        var serviceTerms: List<ApiServiceTerms>? = null
        var productStaticAttributes: List<ProductStaticAttributes>? = null
        var productClass: String? = null
        var productActivationAdditionalText: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so
            // {"productName":"A","productName":"B"} yields "B".
            when (reader.selectName(options)) {
                // A JSON null for a required key throws at once, naming the property and the
                // reader path, instead of waiting for the missing-key check after the loop.
                0 -> productId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "productId", "productId", reader)
                1 -> resetProductIdOverride = nullableStringAdapter.fromJson(reader)
                2 -> productName =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "productName", "productName", reader)
                3 -> productLongName =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "productLongName", "productLongName", reader)
                4 -> usageManagement = usageManagementAdapter.fromJson(reader)
                5 -> hasUnlimitedFU = booleanAdapter.fromJson(reader)
                6 -> serviceTerms = serviceTermsAdapter.fromJson(reader)
                7 -> productStaticAttributes = productStaticAttributesAdapter.fromJson(reader)
                8 -> productClass = nullableStringAdapter.fromJson(reader)
                9 -> productActivationAdditionalText = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key needs both its name and its value skipped, or the next
                    // selectName would land on the leftover value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required keys that never appeared throw Util.missingProperty here, checked in argument
        // order; for example an object holding only productName fails on productId first.
        return ApiProduct(
            productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
            resetProductIdOverride = resetProductIdOverride,
            productName = productName ?: throw Util.missingProperty("productName", "productName", reader),
            productLongName = productLongName ?: throw Util.missingProperty("productLongName", "productLongName", reader),
            usageManagement = usageManagement,
            hasUnlimitedFU = hasUnlimitedFU,
            serviceTerms = serviceTerms,
            productStaticAttributes = productStaticAttributes,
            productClass = productClass,
            productActivationAdditionalText = productActivationAdditionalText
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiProduct?) {
        // A null value is rejected rather than written; callers that need a JSON null must wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, the nullable ones included; a null value goes through the writer's
        // null handling, which by default drops the key.
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("resetProductIdOverride")
        nullableStringAdapter.toJson(writer, value.resetProductIdOverride)
        writer.name("productName")
        stringAdapter.toJson(writer, value.productName)
        writer.name("productLongName")
        stringAdapter.toJson(writer, value.productLongName)
        writer.name("usageManagement")
        usageManagementAdapter.toJson(writer, value.usageManagement)
        writer.name("hasUnlimitedFU")
        booleanAdapter.toJson(writer, value.hasUnlimitedFU)
        writer.name("serviceTerms")
        serviceTermsAdapter.toJson(writer, value.serviceTerms)
        writer.name("productStaticAttributes")
        productStaticAttributesAdapter.toJson(writer, value.productStaticAttributes)
        writer.name("productClass")
        nullableStringAdapter.toJson(writer, value.productClass)
        writer.name("productActivationAdditionalText")
        nullableStringAdapter.toJson(writer, value.productActivationAdditionalText)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApiProduct)"
    }
}
