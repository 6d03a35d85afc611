/*
 * Converts a ServiceUsage to and from a JSON object with twelve members. Nine are required: eight
 * longs and the int resetCount. The other three longs, totalBonusFu, remainingBonusFu and
 * validToTimestamp, may be null or absent. fromJson holds each member in a nullable local and
 * fills it as its name is matched, skipping unknown names. A required member fails on an explicit
 * null right away and on absence once the object has closed. toJson writes all twelve members in
 * options order.
 */
package sk.o2.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServiceUsageJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceUsage>() {

    /**
     * The position in this list is what selectName returns, and it maps directly to the when
     * branches 0 to 11 below.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "utilizedFu",
        "remainingFu",
        "initialRolledoverFu",
        "rolledOverFu",
        "totalFu",
        "utilizedEuFu",
        "remainingEuFu",
        "totalEuFu",
        "totalBonusFu",
        "remainingBonusFu",
        "validToTimestamp",
        "resetCount"
    )

    /**
     * Shared by the eight required long members, each of which is checked for null right after
     * reading.
     */
    val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "utilizedFu")
    /**
     * Shared by the three optional long members, whose results are stored without any null check.
     */
    val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "totalBonusFu")
    /**
     * Used only for resetCount, the single int member.
     */
    val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "resetCount")

    override fun toString(): String = "GeneratedJsonAdapter(ServiceUsage)"

    override fun fromJson(reader: JsonReader): ServiceUsage {
        reader.beginObject()
        // Every local starts as null. For a required member, null after the loop means its name
        // never appeared.
        var utilizedFu: Long? = null
        var remainingFu: Long? = null
        var initialRolledoverFu: Long? = null
        var rolledOverFu: Long? = null
        var totalFu: Long? = null
        var utilizedEuFu: Long? = null
        var remainingEuFu: Long? = null
        var totalEuFu: Long? = null
        var totalBonusFu: Long? = null
        var remainingBonusFu: Long? = null
        var validToTimestamp: Long? = null
        var resetCount: Int? = null
        while (reader.hasNext()) {
            // An unknown name is skipped with its value. A repeated known name overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    utilizedFu = longAdapter.fromJson(reader)
                    // An explicit null fails immediately, and the exception gives both the
                    // property name and the reader path.
                    if (utilizedFu == null) throw Util.unexpectedNull(
                        "utilizedFu", "utilizedFu", reader)
                }
                1 -> {
                    remainingFu = longAdapter.fromJson(reader)
                    if (remainingFu == null) throw Util.unexpectedNull(
                        "remainingFu", "remainingFu", reader)
                }
                2 -> {
                    initialRolledoverFu = longAdapter.fromJson(reader)
                    if (initialRolledoverFu == null) throw Util.unexpectedNull(
                        "initialRolledoverFu", "initialRolledoverFu", reader)
                }
                3 -> {
                    rolledOverFu = longAdapter.fromJson(reader)
                    if (rolledOverFu == null) throw Util.unexpectedNull(
                        "rolledOverFu", "rolledOverFu", reader)
                }
                4 -> {
                    totalFu = longAdapter.fromJson(reader)
                    if (totalFu == null) throw Util.unexpectedNull("totalFu", "totalFu", reader)
                }
                5 -> {
                    utilizedEuFu = longAdapter.fromJson(reader)
                    if (utilizedEuFu == null) throw Util.unexpectedNull(
                        "utilizedEuFu", "utilizedEuFu", reader)
                }
                6 -> {
                    remainingEuFu = longAdapter.fromJson(reader)
                    if (remainingEuFu == null) throw Util.unexpectedNull(
                        "remainingEuFu", "remainingEuFu", reader)
                }
                7 -> {
                    totalEuFu = longAdapter.fromJson(reader)
                    if (totalEuFu == null) throw Util.unexpectedNull("totalEuFu", "totalEuFu", reader)
                }
                // Branches 8 to 10 accept JSON null, so the result may be null.
                8 -> totalBonusFu = nullableLongAdapter.fromJson(reader)
                9 -> remainingBonusFu = nullableLongAdapter.fromJson(reader)
                10 -> validToTimestamp = nullableLongAdapter.fromJson(reader)
                11 -> {
                    resetCount = intAdapter.fromJson(reader)
                    // resetCount is required even though it comes after the optional members in
                    // the list.
                    if (resetCount == null) throw Util.unexpectedNull("resetCount", "resetCount", reader)
                }
            }
        }
        reader.endObject()
        // Missing required members are checked in argument order, and the first one missing
        // throws. For example, an object with all eight required longs but no "resetCount" is read
        // to the end and then fails on resetCount. If "totalBonusFu" is absent, the object is
        // still built, with that field null.
        return ServiceUsage(
            utilizedFu = utilizedFu ?: throw Util.missingProperty("utilizedFu", "utilizedFu", reader),
            remainingFu = remainingFu ?: throw Util.missingProperty("remainingFu", "remainingFu", reader),
            initialRolledoverFu = initialRolledoverFu ?: throw Util.missingProperty(
                "initialRolledoverFu", "initialRolledoverFu", reader),
            rolledOverFu = rolledOverFu ?: throw Util.missingProperty("rolledOverFu", "rolledOverFu", reader),
            totalFu = totalFu ?: throw Util.missingProperty("totalFu", "totalFu", reader),
            utilizedEuFu = utilizedEuFu ?: throw Util.missingProperty(
                "utilizedEuFu", "utilizedEuFu", reader),
            remainingEuFu = remainingEuFu ?: throw Util.missingProperty(
                "remainingEuFu", "remainingEuFu", reader),
            totalEuFu = totalEuFu ?: throw Util.missingProperty("totalEuFu", "totalEuFu", reader),
            totalBonusFu = totalBonusFu,
            remainingBonusFu = remainingBonusFu,
            validToTimestamp = validToTimestamp,
            resetCount = resetCount ?: throw Util.missingProperty("resetCount", "resetCount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ServiceUsage?) {
        // A null ServiceUsage throws rather than being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("utilizedFu")
        longAdapter.toJson(writer, value.utilizedFu)
        writer.name("remainingFu")
        longAdapter.toJson(writer, value.remainingFu)
        writer.name("initialRolledoverFu")
        longAdapter.toJson(writer, value.initialRolledoverFu)
        writer.name("rolledOverFu")
        longAdapter.toJson(writer, value.rolledOverFu)
        writer.name("totalFu")
        longAdapter.toJson(writer, value.totalFu)
        writer.name("utilizedEuFu")
        longAdapter.toJson(writer, value.utilizedEuFu)
        writer.name("remainingEuFu")
        longAdapter.toJson(writer, value.remainingEuFu)
        writer.name("totalEuFu")
        longAdapter.toJson(writer, value.totalEuFu)
        writer.name("totalBonusFu")
        // The three optional values go through nullableLongAdapter, which is the same adapter
        // fromJson uses for them.
        nullableLongAdapter.toJson(writer, value.totalBonusFu)
        writer.name("remainingBonusFu")
        nullableLongAdapter.toJson(writer, value.remainingBonusFu)
        writer.name("validToTimestamp")
        nullableLongAdapter.toJson(writer, value.validToTimestamp)
        writer.name("resetCount")
        // resetCount is written last, matching its last place in options.
        intAdapter.toJson(writer, value.resetCount)
        writer.endObject()
    }
}
