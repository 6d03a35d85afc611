/*
 * Converts ApiAppSlot to and from a JSON object through Moshi, handing each property's value to a
 * per-type adapter obtained from the Moshi instance at construction. Reading walks the object key
 * by key into local variables and builds the slot once the object closes. productId and type are
 * required, and the other four properties may be null or absent. Writing emits all six keys in the
 * same order as the read options.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiAppSlotJsonAdapter(
    moshi: Moshi
): JsonAdapter<ApiAppSlot>() {

    /**
     * The positions here are the indices selectName returns, so the when branches in fromJson must
     * follow this order; inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("allowedModification",
        "apps", "assignedAppId", "productId", "productName", "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "allowedModification")

    private val appsAdapter: JsonAdapter<ApiApps?> = moshi.adapter(ApiApps::class.java,
        emptySet(), "apps")

    /**
     * This adapter is used only for productId and type, the two non-null properties, and a JSON
     * null it yields is rejected in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "productId")

    override fun toString(): String = "GeneratedJsonAdapter(ApiAppSlot)"

    override fun fromJson(reader: JsonReader): ApiAppSlot {
        var allowedModification: String? = null
        var apps: ApiApps? = null
        var assignedAppId: String? = null
        var productId: String? = null
        var productName: String? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> allowedModification = this.nullableStringAdapter.fromJson(reader)
                1 -> apps = this.appsAdapter.fromJson(reader)
                2 -> assignedAppId = this.nullableStringAdapter.fromJson(reader)
                // A productId that is present but null fails here with unexpectedNull; an absent
                // one is caught after the loop by missingProperty.
                3 -> productId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
                    "productId", reader)
                4 -> productName = this.nullableStringAdapter.fromJson(reader)
                5 -> type = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A repeated key keeps its last value, so {"type":"a","type":"b"} builds a slot whose type
        // is b.
        return ApiAppSlot(
            allowedModification = allowedModification,
            apps = apps,
            assignedAppId = assignedAppId,
            productId = productId ?: throw Util.missingProperty("productId",
                "productId", reader),
            productName = productName,
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiAppSlot?) {
        // A null slot is rejected rather than written; callers holding a nullable slot must use
        // this adapter's nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("allowedModification")
        this.nullableStringAdapter.toJson(writer, value.allowedModification)
        writer.name("apps")
        this.appsAdapter.toJson(writer, value.apps)
        writer.name("assignedAppId")
        this.nullableStringAdapter.toJson(writer, value.assignedAppId)
        writer.name("productId")
        this.stringAdapter.toJson(writer, value.productId)
        writer.name("productName")
        this.nullableStringAdapter.toJson(writer, value.productName)
        writer.name("type")
        this.stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
