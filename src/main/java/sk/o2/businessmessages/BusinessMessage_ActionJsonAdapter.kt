/*
 * Reads and writes BusinessMessage.Action as a JSON object with three required keys: type, title
 * and value. type goes through the adapter Moshi supplies for Action.Type, while title and value
 * share one String adapter. fromJson accepts the keys in any order and skips any others, and
 * toJson emits them in the order type, title, value.
 */
package sk.o2.businessmessages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BusinessMessage_ActionJsonAdapter(moshi: Moshi) : JsonAdapter<BusinessMessage.Action>() {
    override fun toString(): String = "GeneratedJsonAdapter(BusinessMessage.Action)"

    override fun fromJson(reader: JsonReader): BusinessMessage.Action {
        var type: BusinessMessage.Action.Type? = null
        var title: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, so 2 means the key value. A JSON
            // null for any of the three keys throws immediately, while an absent key fails only at
            // construction below.
            when (reader.selectName(options)) {
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BusinessMessage.Action(type = type ?: throw Util.missingProperty("type", "type", reader), title = title ?: throw Util.missingProperty("title", "title", reader),
                value = value ?: throw Util.missingProperty("value__", "value", reader))
    }

    override fun toJson(writer: JsonWriter, value: BusinessMessage.Action?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    private val options = JsonReader.Options.of("type", "title", "value")
    private val typeAdapter: JsonAdapter<BusinessMessage.Action.Type> = moshi.adapter(BusinessMessage.Action.Type::class.java, kotlin.collections.emptySet(), "type")
    /**
     * One String adapter serves both title and value; the name passed as the last argument is used
     * only in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "title")
}
