/*
 * Converts a ServicePriceChange to and from a JSON object. Only "originalPriceWithVAT" is
 * required; "changeValidityCycles" and "changeFeeEndTimestamp" may be null or absent. fromJson
 * reads the members in any order, skips unknown names and keeps the last value for a repeated
 * name. It checks for a missing price after closing the object. toJson writes all three members in
 * options order.
 */
package sk.o2.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServicePriceChangeJsonAdapter(moshi: Moshi) : JsonAdapter<ServicePriceChange>() {

    val options: JsonReader.Options = JsonReader.Options.of(
        "originalPriceWithVAT",
        "changeValidityCycles",
        "changeFeeEndTimestamp"
    )

    val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "originalPriceWithVAT")
    /**
     * Using the boxed Int class, with no null check after reading, lets changeValidityCycles end
     * up null, either from JSON null or because the member is absent.
     */
    val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "changeValidityCycles")
    val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "changeFeeEndTimestamp")

    override fun toString(): String = "GeneratedJsonAdapter(ServicePriceChange)"

    override fun fromJson(reader: JsonReader): ServicePriceChange {
        reader.beginObject()
        // All three locals start as null. For the price, null after the loop means the member was
        // absent; for the other two, null is a valid final value.
        var originalPriceWithVAT: Double? = null
        var changeValidityCycles: Int? = null
        var changeFeeEndTimestamp: Long? = null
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
                    originalPriceWithVAT = doubleAdapter.fromJson(reader)
                    // Only the price rejects an explicit JSON null; the other two members accept
                    // it.
                    if (originalPriceWithVAT == null) throw Util.unexpectedNull(
                        "originalPriceWithVAT", "originalPriceWithVAT", reader)
                }
                1 -> {
                    changeValidityCycles = integerAdapter.fromJson(reader)
                }
                // Like changeValidityCycles, the timestamp is stored as read with no null check.
                2 -> changeFeeEndTimestamp = longAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"originalPriceWithVAT":9.99} yields a price of 9.99 with both other fields
        // null, while {"changeValidityCycles":2} throws a missing-property error.
        return ServicePriceChange(
            originalPriceWithVAT = originalPriceWithVAT ?: throw Util.missingProperty(
                "originalPriceWithVAT", "originalPriceWithVAT", reader),
            changeValidityCycles = changeValidityCycles,
            changeFeeEndTimestamp = changeFeeEndTimestamp
        )
    }

    override fun toJson(writer: JsonWriter, value: ServicePriceChange?) {
        // A null ServicePriceChange throws rather than being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("originalPriceWithVAT")
        doubleAdapter.toJson(writer, value.originalPriceWithVAT)
        writer.name("changeValidityCycles")
        integerAdapter.toJson(writer, value.changeValidityCycles)
        writer.name("changeFeeEndTimestamp")
        longAdapter.toJson(writer, value.changeFeeEndTimestamp)
        writer.endObject()
    }
}
