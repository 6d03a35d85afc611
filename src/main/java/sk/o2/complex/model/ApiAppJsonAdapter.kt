/*
 * Converts ApiApp to and from a JSON object with ten keys that match the property names one to
 * one. activeTo and instanceId are optional and end up null when they are missing or null. The
 * other eight are required strings, so a null value throws during the scan and an absent key
 * throws when the object is built. fromJson reads the keys in any order and skips unknown ones,
 * and toJson writes all ten in the order of options.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiAppJsonAdapter(moshi: Moshi) : JsonAdapter<ApiApp>() {
    override fun toString(): String = "GeneratedJsonAdapter(ApiApp)"

    override fun fromJson(reader: JsonReader): ApiApp {
        var activeTo: String? = null
        var allowedModification: String? = null
        var category: String? = null
        var description: String? = null
        var iconURL: String? = null
        // Every field starts as null, so after the loop null means the key was absent for required
        // fields, or absent or null for the two optional ones.
        var instanceId: Long? = null
        var productId: String? = null
        var productName: String? = null
        var status: String? = null
        var productGroup: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // activeTo uses the nullable adapter with no check, so both {"activeTo":null} and
                // an omitted activeTo give null.
                0 -> activeTo = nullableStringAdapter.fromJson(reader)
                // From here on, each required string throws on an explicit null; for example,
                // {"status":null} fails at once and names status.
                1 -> allowedModification = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowedModification", "allowedModification", reader)
                2 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                4 -> iconURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconURL", "iconURL", reader)
                // instanceId is read as a boxed Long, so a JSON null leaves it null instead of
                // throwing.
                5 -> instanceId = nullableLongAdapter.fromJson(reader)
                6 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "productId", reader)
                7 -> productName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productName", "productName", reader)
                8 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                9 -> productGroup = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productGroup", "productGroup", reader)
                -1 -> {
                    // A key not in options gives -1, and skipping both its name and its value
                    // keeps the reader aligned for the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are checked in argument order, so if both category and status are
        // absent, the error names category.
        return ApiApp(activeTo = activeTo, allowedModification = allowedModification ?: throw Util.missingProperty("allowedModification", "allowedModification", reader),
                category = category ?: throw Util.missingProperty("category", "category", reader), description = description ?: throw Util.missingProperty("description", "description", reader),
                iconURL = iconURL ?: throw Util.missingProperty("iconURL", "iconURL", reader), instanceId = instanceId,
                productId = productId ?: throw Util.missingProperty("productId", "productId", reader), productName = productName ?: throw Util.missingProperty("productName", "productName", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader), productGroup = productGroup ?: throw Util.missingProperty("productGroup", "productGroup", reader))
    }

    override fun toJson(writer: JsonWriter, value: ApiApp?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("activeTo")
        nullableStringAdapter.toJson(writer, value.activeTo)
        writer.name("allowedModification")
        stringAdapter.toJson(writer, value.allowedModification)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("iconURL")
        stringAdapter.toJson(writer, value.iconURL)
        // A null instanceId is passed on to the writer, whose serializeNulls setting decides
        // whether it is written or dropped.
        writer.name("instanceId")
        nullableLongAdapter.toJson(writer, value.instanceId)
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("productName")
        stringAdapter.toJson(writer, value.productName)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("productGroup")
        stringAdapter.toJson(writer, value.productGroup)
        writer.endObject()
    }

    /**
     * These positions, from 0 for activeTo up to 9 for productGroup, must match the when branches
     * in fromJson.
     */
    private val options = JsonReader.Options.of("activeTo", "allowedModification", "category", "description", "iconURL", "instanceId", "productId",
            "productName", "status", "productGroup")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "activeTo")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "allowedModification")
    /**
     * javaObjectType selects java.lang.Long so that the adapter can carry null, whereas
     * Long::class.java would be the primitive long.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, kotlin.collections.emptySet(), "instanceId")
}
