/*
 * Converts ApiAccumulatedCharge to and from JSON whose keys carry a charge prefix, so unit is read
 * from chargeUnit and valueWithVAT from chargeValueWithVAT. Only chargeValueWithVAT is required;
 * the other four fields accept null or absence and stay null. The strings go through a nullable
 * String adapter, quantity and value through a boxed Double adapter, and valueWithVAT through the
 * primitive double adapter.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiAccumulatedChargeJsonAdapter(moshi: Moshi) : JsonAdapter<ApiAccumulatedCharge>() {
    override fun toString(): String = "GeneratedJsonAdapter(ApiAccumulatedCharge)"

    override fun fromJson(reader: JsonReader): ApiAccumulatedCharge {
        var unit: String? = null
        var unitISO: String? = null
        var quantity: Double? = null
        var value: Double? = null
        var valueWithVAT: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so {"chargeUnit":null} leaves unit null without an
                // error.
                0 -> unit = stringAdapter.fromJson(reader)
                1 -> unitISO = stringAdapter.fromJson(reader)
                2 -> quantity = nullableDoubleAdapter.fromJson(reader)
                3 -> value = nullableDoubleAdapter.fromJson(reader)
                // Unlike the other fields, a null here throws, and a missing key throws after the
                // loop, so {"chargeValue":1.5} on its own fails.
                4 -> valueWithVAT = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valueWithVAT", "chargeValueWithVAT", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiAccumulatedCharge(unit = unit, unitISO = unitISO, quantity = quantity, value = value,
                valueWithVAT = valueWithVAT ?: throw Util.missingProperty("valueWithVAT", "chargeValueWithVAT", reader))
    }

    override fun toJson(writer: JsonWriter, value: ApiAccumulatedCharge?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chargeUnit")
        // For null fields, the writer's serializeNulls setting decides whether the key is written
        // with null or dropped.
        stringAdapter.toJson(writer, value.unit)
        writer.name("chargeUnitISO")
        stringAdapter.toJson(writer, value.unitISO)
        writer.name("chargeQuantity")
        nullableDoubleAdapter.toJson(writer, value.quantity)
        writer.name("chargeValue")
        nullableDoubleAdapter.toJson(writer, value.value)
        writer.name("chargeValueWithVAT")
        doubleAdapter.toJson(writer, value.valueWithVAT)
        writer.endObject()
    }

    private val options = JsonReader.Options.of("chargeUnit", "chargeUnitISO", "chargeQuantity", "chargeValue", "chargeValueWithVAT")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "unit")
    /**
     * javaObjectType asks for java.lang.Double, whose adapter can hold null, whereas
     * Double::class.java below is the primitive double.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, kotlin.collections.emptySet(), "quantity")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, kotlin.collections.emptySet(), "valueWithVAT")
}
