/*
 * Converts a ServiceProductOption to and from a JSON object with two required members, "id" and
 * "value", each handled by its own adapter from Moshi. fromJson matches the names in any order and
 * skips unknown names together with their values. A null read for either member fails immediately,
 * and absence is reported only after the object closes. toJson writes "id" and then "value".
 */
package sk.o2.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import model.ServiceProductOptionId
import model.ServiceProductOptionValue

class ServiceProductOptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServiceProductOption>() {

    /**
     * selectName returns 0 for "id" and 1 for "value", which are the two branches below.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "value")

    val idAdapter: JsonAdapter<ServiceProductOptionId> =
        moshi.adapter(ServiceProductOptionId::class.java, emptySet(), "id")
    val valueAdapter: JsonAdapter<ServiceProductOptionValue> =
        moshi.adapter(ServiceProductOptionValue::class.java, emptySet(), "value")

    override fun toString(): String = "GeneratedJsonAdapter(ServiceProductOption)"

    override fun fromJson(reader: JsonReader): ServiceProductOption {
        reader.beginObject()
        var id: ServiceProductOptionId? = null
        var value: ServiceProductOptionValue? = null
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
                    id = idAdapter.fromJson(reader)
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    value = valueAdapter.fromJson(reader)
                    // The exception gives "value__" as the property name and "value" as the JSON
                    // name. A repeated "value" overwrites the earlier one.
                    if (value == null) throw Util.unexpectedNull("value__", "value", reader)
                }
            }
        }
        reader.endObject()
        // Each local is still null only if its name never appeared. For example, {"id":…} alone
        // throws a missing-property error for value after the object has been consumed.
        return ServiceProductOption(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ServiceProductOption?) {
        // A null ServiceProductOption throws rather than being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("value")
        valueAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
