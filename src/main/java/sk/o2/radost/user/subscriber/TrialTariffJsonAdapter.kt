/*
 * Maps TrialTariff to and from JSON with six keys. fromJson accepts the keys in any order and
 * tracks in a bit mask which of the last three were read. It then uses either the plain
 * constructor or a reflective one that applies declared defaults for absent keys. toJson always
 * writes all six keys in order, and only id and name are enforced as non-null.
 */
package sk.o2.radost.user.subscriber

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import sk.o2.tariff.TariffId

class TrialTariffJsonAdapter(moshi: Moshi) : JsonAdapter<TrialTariff>() {
    /** Cached synthetic constructor used when some optional properties are absent. */
    @Volatile
    private var constructorRef: Constructor<TrialTariff>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "validToTimestamp", "afterTrialTariffId",
            "afterTrialTariffValidFromTimestamp", "trialServiceInstanceId")
    private val idAdapter: JsonAdapter<TariffId> = moshi.adapter(TariffId::class.java, emptySet(), "id")
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val validToTimestampAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "validToTimestamp")
    /**
     * Unlike id, a null coming from this adapter is kept as is and not rejected.
     */
    private val afterTrialTariffIdAdapter: JsonAdapter<TariffId?> = moshi.adapter(TariffId::class.java, emptySet(), "afterTrialTariffId")

    override fun fromJson(reader: JsonReader): TrialTariff {
        // -1 has every bit set. Reading a property clears its bit, so the remaining set bits mark
        // the parameters that should take their defaults.
        var mask0 = -1
        var id: TariffId? = null
        var name: String? = null
        var validToTimestamp: Long? = null
        var afterTrialTariffId: TariffId? = null
        var afterTrialTariffValidFromTimestamp: Long? = null
        var trialServiceInstanceId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // No bit is cleared here, so an absent validToTimestamp is passed as null in both
                // branches.
                2 -> validToTimestamp = validToTimestampAdapter.fromJson(reader)
                3 -> {
                    afterTrialTariffId = afterTrialTariffIdAdapter.fromJson(reader)
                    // Clears bit 3 (value 8), matching afterTrialTariffId as the fourth
                    // constructor parameter.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    afterTrialTariffValidFromTimestamp = validToTimestampAdapter.fromJson(reader)
                    // -17 is 0xffffffef, which clears bit 4 for the fifth parameter.
                    mask0 = mask0 and -17
                }
                5 -> {
                    trialServiceInstanceId = validToTimestampAdapter.fromJson(reader)
                    // Clears bit 5 (value 32) for the sixth parameter, trialServiceInstanceId.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc7 is -1 with bits 3, 4 and 5 cleared, so this branch runs only when all three
        // optional keys were read. For example, if only afterTrialTariffId was read, mask0 is
        // 0xfffffff7 and the else branch runs.
        if (mask0 == 0xffffffc7.toInt()) {
            return TrialTariff(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    validToTimestamp = validToTimestamp,
                    afterTrialTariffId = afterTrialTariffId,
                    afterTrialTariffValidFromTimestamp = afterTrialTariffValidFromTimestamp,
                    trialServiceInstanceId = trialServiceInstanceId
            )
        } else {
            // Kotlin's defaults constructor takes the six properties, an Int mask and a marker. It
            // is looked up on the first call that needs it and reused afterwards.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TrialTariff> = this.constructorRef ?: TrialTariff::class.java.getDeclaredConstructor(
                    TariffId::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    TariffId::class.java,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // For absent optional keys the null placed in the array is ignored, because the set
            // mask bit makes the constructor use the default instead. The trailing null fills the
            // marker parameter.
            val callArgs = arrayOf(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    name ?: throw Util.missingProperty("name", "name", reader),
                    validToTimestamp,
                    afterTrialTariffId,
                    afterTrialTariffValidFromTimestamp,
                    trialServiceInstanceId,
                    mask0,
                    null
            )
            // Exceptions thrown by the constructor itself reach callers wrapped by reflection.
            return localConstructor.newInstance(*callArgs)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TrialTariff?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("validToTimestamp")
        validToTimestampAdapter.toJson(writer, value_.validToTimestamp)
        writer.name("afterTrialTariffId")
        afterTrialTariffIdAdapter.toJson(writer, value_.afterTrialTariffId)
        writer.name("afterTrialTariffValidFromTimestamp")
        validToTimestampAdapter.toJson(writer, value_.afterTrialTariffValidFromTimestamp)
        writer.name("trialServiceInstanceId")
        validToTimestampAdapter.toJson(writer, value_.trialServiceInstanceId)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TrialTariff").append(')')
    }
}
