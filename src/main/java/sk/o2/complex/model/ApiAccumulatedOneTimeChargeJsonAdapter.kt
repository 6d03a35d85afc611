/*
 * Reads and writes ApiAccumulatedOneTimeCharge using the keys categoryName, categoryId,
 * chargeValue and chargeValueWithVAT, all of which are required and non-null. fromJson gathers the
 * values in any key order. It throws as soon as a known key holds null, and after the object ends
 * if a key was absent. toJson writes the four keys in a fixed order through one String adapter and
 * one primitive double adapter.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiAccumulatedOneTimeChargeJsonAdapter(moshi: Moshi) : JsonAdapter<ApiAccumulatedOneTimeCharge>() {
    override fun toString(): String = "GeneratedJsonAdapter(ApiAccumulatedOneTimeCharge)"

    override fun fromJson(reader: JsonReader): ApiAccumulatedOneTimeCharge {
        var name: String? = null
        var id: String? = null
        var value: Double? = null
        var valueWithVAT: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "categoryName", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "categoryId", reader)
                // A null chargeValue throws at once, while an absent one throws only when
                // construction is reached below.
                2 -> value = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "chargeValue", reader)
                3 -> valueWithVAT = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valueWithVAT", "chargeValueWithVAT", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each ?: throw runs only if its key never appeared, so
        // {"categoryName":"a","categoryId":"b","chargeValue":1.0} fails on chargeValueWithVAT.
        return ApiAccumulatedOneTimeCharge(name = name ?: throw Util.missingProperty("name", "categoryName", reader), id = id ?: throw Util.missingProperty("id", "categoryId", reader),
                value = value ?: throw Util.missingProperty("value__", "chargeValue", reader), valueWithVAT = valueWithVAT ?: throw Util.missingProperty("valueWithVAT", "chargeValueWithVAT", reader))
    }

    override fun toJson(writer: JsonWriter, value: ApiAccumulatedOneTimeCharge?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoryName")
        stringAdapter.toJson(writer, value.name)
        writer.name("categoryId")
        stringAdapter.toJson(writer, value.id)
        writer.name("chargeValue")
        doubleAdapter.toJson(writer, value.value)
        writer.name("chargeValueWithVAT")
        doubleAdapter.toJson(writer, value.valueWithVAT)
        writer.endObject()
    }

    /**
     * The order matters, because selectName returns these positions 0 to 3 and the when branches
     * in fromJson rely on them.
     */
    private val options = JsonReader.Options.of("categoryName", "categoryId", "chargeValue", "chargeValueWithVAT")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "name")
    /**
     * One adapter serves both charge fields, just as one String adapter serves both name and id.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, kotlin.collections.emptySet(), "value")
}
