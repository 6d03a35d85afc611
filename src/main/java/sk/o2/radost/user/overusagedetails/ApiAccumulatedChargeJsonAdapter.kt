/*
 * Converts ApiAccumulatedCharge to and from a JSON object with four required keys: category and
 * chargeUnitISO as strings, chargeQuantity and chargeValueWithVAT as doubles. One string adapter
 * and one double adapter are each shared by two fields, so the label passed to moshi.adapter names
 * only the first field that uses it. Reading fills four nullable locals in whatever order the keys
 * arrive and checks for absent keys after endObject. Writing emits the keys in a fixed order,
 * partly through JsonAdapterHelpers.
 */
package sk.o2.radost.user.overusagedetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import helpers.JsonAdapterHelpers

class ApiAccumulatedChargeJsonAdapter(moshi: Moshi) : JsonAdapter<ApiAccumulatedCharge>() {
    val options: JsonReader.Options = JsonReader.Options.of("category", "chargeUnitISO", "chargeQuantity",
            "chargeValueWithVAT")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "category")
    val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(),
            "chargeQuantity")

    override fun fromJson(reader: JsonReader):
            ApiAccumulatedCharge {
        reader.beginObject()
        var category: String? = null
        var chargeUnitISO: String? = null
        var chargeQuantity: Double? = null
        var chargeValueWithVAT: Double? = null
        while (reader.hasNext()) {
            // An index n from selectName refers to the n-th name in options, so 2 is
            // chargeQuantity and 3 is chargeValueWithVAT; reordering options without renumbering
            // these branches would route values to the wrong fields.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    category = stringAdapter.fromJson(reader)
                    if (category == null) throw Util.unexpectedNull("category", "category", reader)
                }
                1 -> {
                    chargeUnitISO = stringAdapter.fromJson(reader)
                    if (chargeUnitISO == null) throw Util.unexpectedNull("chargeUnitISO", "chargeUnitISO",
                            reader)
                }
                2 -> {
                    chargeQuantity = doubleAdapter.fromJson(reader)
                    if (chargeQuantity == null) throw Util.unexpectedNull("chargeQuantity", "chargeQuantity",
                            reader)
                }
                3 -> {
                    chargeValueWithVAT = doubleAdapter.fromJson(reader)
                    if (chargeValueWithVAT == null) throw Util.unexpectedNull("chargeValueWithVAT",
                            "chargeValueWithVAT", reader)
                }
            }
        }
        reader.endObject()
        // With category present but chargeQuantity missing, the first elvis passes and the third
        // throws, naming chargeQuantity.
        return ApiAccumulatedCharge(
                category = category ?: throw Util.missingProperty("category", "category", reader),
                chargeUnitISO = chargeUnitISO ?: throw Util.missingProperty("chargeUnitISO", "chargeUnitISO",
                        reader),
                chargeQuantity = chargeQuantity ?: throw Util.missingProperty("chargeQuantity", "chargeQuantity",
                        reader),
                chargeValueWithVAT = chargeValueWithVAT ?: throw Util.missingProperty("chargeValueWithVAT",
                        "chargeValueWithVAT", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiAccumulatedCharge?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("chargeUnitISO")
        stringAdapter.toJson(writer, value.chargeUnitISO)
        writer.name("chargeQuantity")
        // Writes the quantity, then the name of the next field
        JsonAdapterHelpers.writeValueThenName(value.chargeQuantity, doubleAdapter, writer, "chargeValueWithVAT")
        // No writer.name call comes right before this value, so it relies on the helper call above
        // having emitted the chargeValueWithVAT name. Replacing that call with a plain
        // doubleAdapter.toJson would need an explicit name call here, or the writer would receive
        // two values in a row.
        doubleAdapter.toJson(writer, value.chargeValueWithVAT)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(ApiAccumulatedCharge)"
}
