/*
 * Converts the yearly payment between JSON and ApiAnnualPayment by hand. Reading matches each key
 * against a fixed option list, skips unknown keys, and builds the object only after the closing
 * brace. A null value and a missing key both throw, but with different errors. Writing emits all
 * three keys in a fixed order.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes the yearly payment; every key is required. */
class ApiAnnualPaymentJsonAdapter(moshi: Moshi) : JsonAdapter<ApiAnnualPayment>() {
    /**
     * The order of the options fixes the indexes used in fromJson: 0 is remainingPrePaidCycles, 1
     * is prePaidCycles and 2 is state.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("remainingPrePaidCycles", "prePaidCycles", "state")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "remainingPrePaidCycles")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "state")

    override fun fromJson(reader: JsonReader): ApiAnnualPayment {
        var remainingPrePaidCycles: Int? = null
        var prePaidCycles: Int? = null
        var state: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key that is not in the options; for example, an extra
            // "note" key is skipped along with its value.
            when (reader.selectName(options)) {
                0 -> remainingPrePaidCycles = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("remainingPrePaidCycles", "remainingPrePaidCycles", reader)
                1 -> prePaidCycles = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prePaidCycles", "prePaidCycles", reader)
                2 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                -1 -> {
                    // On -1 the name has not been consumed yet, so both skipName and skipValue are
                    // needed to move past the pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object fails here with missingProperty, while an explicit null was
        // already rejected during reading with unexpectedNull.
        return ApiAnnualPayment(
            remainingPrePaidCycles = remainingPrePaidCycles
                ?: throw Util.missingProperty("remainingPrePaidCycles", "remainingPrePaidCycles", reader),
            prePaidCycles = prePaidCycles ?: throw Util.missingProperty("prePaidCycles", "prePaidCycles", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiAnnualPayment?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("remainingPrePaidCycles")
        intAdapter.toJson(writer, value.remainingPrePaidCycles)
        writer.name("prePaidCycles")
        intAdapter.toJson(writer, value.prePaidCycles)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiAnnualPayment)"
}
