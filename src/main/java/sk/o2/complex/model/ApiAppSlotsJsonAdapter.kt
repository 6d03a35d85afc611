/*
 * Reads and writes ApiAppSlots as a JSON object with a single appSlot key, handing the array to a
 * list adapter whose elements go through the ApiAppSlot adapter Moshi supplies. Unknown keys are
 * skipped with their values, and a missing or null appSlot leaves the list null.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiAppSlotsJsonAdapter(
    moshi: Moshi
): JsonAdapter<ApiAppSlots>() {

    private val options: JsonReader.Options = JsonReader.Options.of("appSlot")

    /**
     * The adapter is requested for a parameterized List type so that Moshi resolves the element
     * adapter for ApiAppSlot.
     */
    private val listAdapter: JsonAdapter<List<ApiAppSlot>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ApiAppSlot::class.java), emptySet(), "appSlot")

    override fun toString(): String = "GeneratedJsonAdapter(ApiAppSlots)"

    override fun fromJson(reader: JsonReader): ApiAppSlots {
        var appSlot: List<ApiAppSlot>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> appSlot = this.listAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ApiAppSlots(
            appSlot = appSlot
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiAppSlots?) {
        // Only a non-null wrapper is written; use nullSafe to write nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("appSlot")
        this.listAdapter.toJson(writer, value.appSlot)
        writer.endObject()
    }
}
