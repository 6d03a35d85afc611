/*
 * Converts a ServiceTerm to and from a JSON object with two required members, "id" and "text",
 * each handled by an adapter taken from the Moshi instance. fromJson accepts the names in any
 * order and skips names it does not know. It rejects an explicit null as soon as it reads one, and
 * it rejects a missing member only after the object has closed. toJson always writes both members,
 * "id" first.
 */
package sk.o2.servicedetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import model.ServiceTermId

class ServiceTermJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceTerm>() {

    /**
     * The position in this list is the index that selectName returns: 0 selects "id" and 1 selects
     * "text" in the when below.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "text")

    val idAdapter: JsonAdapter<ServiceTermId> =
        moshi.adapter(ServiceTermId::class.java, emptySet(), "id")
    val textAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    override fun toString(): String = "GeneratedJsonAdapter(ServiceTerm)"

    override fun fromJson(reader: JsonReader): ServiceTerm {
        reader.beginObject()
        var id: ServiceTermId? = null
        var text: String? = null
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
                    // A JSON null fails here, and the exception names the property and the reader
                    // path. A duplicate "id" overwrites the earlier value.
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    text = textAdapter.fromJson(reader)
                    if (text == null) throw Util.unexpectedNull("text", "text", reader)
                }
            }
        }
        reader.endObject()
        // The missing-member checks run only after endObject, so an object without "text" is read
        // to its end before the exception is thrown.
        return ServiceTerm(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ServiceTerm?) {
        // A null ServiceTerm is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
