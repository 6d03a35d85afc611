/*
 * Converts a ServiceExtraCredit to and from a JSON object whose two members, "amount" and
 * "validToTimestamp", are both required. fromJson walks the object's names in any order and skips
 * unknown names with their values. It keeps the last value seen for a repeated name and checks for
 * null per member while reading. Absence is checked only after the whole object has been consumed.
 * toJson writes "amount" first and "validToTimestamp" second.
 */
package sk.o2.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServiceExtraCreditJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceExtraCredit>() {

    /**
     * selectName returns 0 for "amount" and 1 for "validToTimestamp", and these indices drive the
     * when below.
     */
    val options: JsonReader.Options = JsonReader.Options.of("amount", "validToTimestamp")

    val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "amount")
    val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "validToTimestamp")

    override fun toString(): String = "GeneratedJsonAdapter(ServiceExtraCredit)"

    override fun fromJson(reader: JsonReader): ServiceExtraCredit {
        reader.beginObject()
        var amount: Double? = null
        var validToTimestamp: Long? = null
        while (reader.hasNext()) {
            val i = reader.selectName(options)
            if (i == -1) {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (i) {
                0 -> {
                    amount = doubleAdapter.fromJson(reader)
                    // An explicit null amount fails immediately instead of waiting for the
                    // missing-property check after the loop.
                    if (amount == null) throw Util.unexpectedNull("amount", "amount", reader)
                }
                1 -> {
                    validToTimestamp = longAdapter.fromJson(reader)
                    if (validToTimestamp == null) throw Util.unexpectedNull(
                        "validToTimestamp", "validToTimestamp", reader)
                }
            }
        }
        reader.endObject()
        // Both locals start as null, so null here can only mean the name never appeared. For
        // example, {"amount":3.5} throws a missing-property error for validToTimestamp.
        return ServiceExtraCredit(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            validToTimestamp = validToTimestamp ?: throw Util.missingProperty(
                "validToTimestamp", "validToTimestamp", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ServiceExtraCredit?) {
        // Null input throws rather than producing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.name("validToTimestamp")
        longAdapter.toJson(writer, value.validToTimestamp)
        writer.endObject()
    }
}
