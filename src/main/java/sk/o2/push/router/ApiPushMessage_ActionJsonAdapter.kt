/*
 * Converts ApiPushMessage.Action to and from a JSON object with required action and title strings
 * and an optional url. fromJson reads the keys in any order, skips unknown ones and checks the
 * required fields only after the object closes. toJson writes all three keys in a fixed order.
 */
package sk.o2.push.router

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiPushMessage_ActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiPushMessage.Action>() {
    /**
     * Indexes 0, 1 and 2 from selectName map to action, title and url in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "title", "url")

    /**
     * This adapter is shared by action and title, which are both non-nullable; url has its own
     * adapter typed as nullable.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "action")

    private val urlAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): ApiPushMessage.Action {
        var action: String? = null
        var title: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for action or title fails here with the key name.
                    action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
                            "action", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                }
                2 -> {
                    // A null url and an absent url both leave it null.
                    url = urlAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"action":"open","title":"Go"} builds an Action with url null, while
        // omitting title throws a missing-property error.
        return ApiPushMessage.Action(
                action = action ?: throw Util.missingProperty("action", "action", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                url = url
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiPushMessage.Action?) {
        // Null input is rejected; a caller that needs to write null wraps this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("url")
        urlAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiPushMessage.Action)"
}
