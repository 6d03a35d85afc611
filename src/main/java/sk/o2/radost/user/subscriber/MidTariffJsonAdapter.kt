/*
 * Maps MidTariff to and from a JSON object with the keys id, name and validToTimestamp. Each
 * property has its own delegate adapter, obtained once from the Moshi given to the constructor.
 * fromJson gathers the values in any key order and checks required ones at the end. toJson writes
 * all three keys in a fixed order.
 */
package sk.o2.radost.user.subscriber

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import sk.o2.tariff.TariffId

class MidTariffJsonAdapter(moshi: Moshi) : JsonAdapter<MidTariff>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "validToTimestamp")
    private val idAdapter: JsonAdapter<TariffId> = moshi.adapter(TariffId::class.java, emptySet(), "id")
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val validToTimestampAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "validToTimestamp")

    override fun fromJson(reader: JsonReader): MidTariff {
        var id: TariffId? = null
        var name: String? = null
        var validToTimestamp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For a key that appears twice, the later value replaces the earlier one. Only a -1
            // result reaches the skipping branch.
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> validToTimestamp = validToTimestampAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned on the next
                    // key, so unknown fields are tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = MidTariff(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                validToTimestamp = validToTimestamp
        )

        return result
    }

    override fun toJson(writer: JsonWriter, value_: MidTariff?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("validToTimestamp")
        // For a null timestamp, the writer's serializeNulls setting decides whether JSON null is
        // written or the key is omitted.
        validToTimestampAdapter.toJson(writer, value_.validToTimestamp)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("MidTariff").append(')')
    }
}
