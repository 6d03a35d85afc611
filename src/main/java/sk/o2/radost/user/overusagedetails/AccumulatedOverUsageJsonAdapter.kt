/*
 * Maps AccumulatedOverUsage to and from a JSON object with two required keys, category and
 * chargeValueWithVAT. fromJson collects each value into a nullable local while walking the keys in
 * any order. It builds the object only after endObject, so both a JSON null and a missing key are
 * reported as errors naming the property. toJson writes both keys in a fixed order, category
 * first.
 */
package sk.o2.radost.user.overusagedetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccumulatedOverUsageJsonAdapter(moshi: Moshi) : JsonAdapter<AccumulatedOverUsage>() {
    val options: JsonReader.Options = JsonReader.Options.of("category", "chargeValueWithVAT")
    val categoryAdapter: JsonAdapter<AccumulatedOverUsage.Category> = moshi.adapter(AccumulatedOverUsage.Category::class.java, emptySet(),
            "category")
    val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "chargeValueWithVAT")

    override fun fromJson(reader: JsonReader):
            AccumulatedOverUsage {
        reader.beginObject()
        var category: AccumulatedOverUsage.Category? = null
        var chargeValueWithVAT: Double? = null
        // Keys may arrive in any order: in {"chargeValueWithVAT": 1.5, "category": ...} index 1
        // matches first and index 0 second, and a repeated key simply overwrites the earlier
        // value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    category = categoryAdapter.fromJson(reader)
                    if (category == null) throw Util.unexpectedNull("category", "category", reader)
                }
                1 -> {
                    chargeValueWithVAT = doubleAdapter.fromJson(reader)
                    if (chargeValueWithVAT == null) throw Util.unexpectedNull("chargeValueWithVAT",
                            "chargeValueWithVAT", reader)
                }
            }
        }
        reader.endObject()
        // The elvis checks run in argument order, so when both keys are absent the error names
        // category.
        return AccumulatedOverUsage(
                category = category ?: throw Util.missingProperty("category", "category", reader),
                chargeValueWithVAT = chargeValueWithVAT ?: throw Util.missingProperty("chargeValueWithVAT",
                        "chargeValueWithVAT", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AccumulatedOverUsage?) {
        // A null value is rejected outright rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        categoryAdapter.toJson(writer, value.category)
        writer.name("chargeValueWithVAT")
        doubleAdapter.toJson(writer, value.chargeValueWithVAT)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(AccumulatedOverUsage)"
}
