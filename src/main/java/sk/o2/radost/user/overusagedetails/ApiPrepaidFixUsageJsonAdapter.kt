/*
 * Converts ApiPrepaidFixUsage to and from a JSON object carrying bill-cycle start and end strings
 * and a list of ApiAccumulatedCharge entries. All three fields are optional: a missing key or a
 * JSON null leaves the field null and nothing throws, unlike the adapters for the nested charges
 * and for the enclosing response. The list is read through an adapter for
 * List<ApiAccumulatedCharge> built with Types.newParameterizedType.
 */
package sk.o2.radost.user.overusagedetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiPrepaidFixUsageJsonAdapter(moshi: Moshi) : JsonAdapter<ApiPrepaidFixUsage>() {
    /**
     * The JSON key is spelled accummulatedCharges while the Kotlin property is accumulatedCharges.
     * fromJson and toJson both use the JSON spelling, so changing only one side would drop the
     * list on read, or write it under a key that fromJson skips.
     */
    val options: JsonReader.Options = JsonReader.Options.of("billCycleStartDate",
            "billCycleEndDate", "accummulatedCharges")
    /**
     * Shared by both date fields, which stay raw strings; no date parsing happens here.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "billCycleStartDate")
    val accumulatedChargesAdapter: JsonAdapter<List<ApiAccumulatedCharge>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            ApiAccumulatedCharge::class.java), emptySet(), "accumulatedCharges")

    override fun fromJson(reader: JsonReader):
            ApiPrepaidFixUsage {
        reader.beginObject()
        var billCycleStartDate: String? = null
        var billCycleEndDate: String? = null
        var accumulatedCharges: List<ApiAccumulatedCharge>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    billCycleStartDate = stringAdapter.fromJson(reader)
                }
                1 -> {
                    billCycleEndDate = stringAdapter.fromJson(reader)
                }
                2 -> {
                    accumulatedCharges = accumulatedChargesAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return ApiPrepaidFixUsage(
                billCycleStartDate = billCycleStartDate,
                billCycleEndDate = billCycleEndDate,
                accumulatedCharges = accumulatedCharges
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiPrepaidFixUsage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("billCycleStartDate")
        stringAdapter.toJson(writer, value.billCycleStartDate)
        writer.name("billCycleEndDate")
        stringAdapter.toJson(writer, value.billCycleEndDate)
        writer.name("accummulatedCharges")
        accumulatedChargesAdapter.toJson(writer,
                value.accumulatedCharges)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(ApiPrepaidFixUsage)"
}
