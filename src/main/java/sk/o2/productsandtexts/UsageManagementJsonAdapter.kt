/*
 * Converts JSON objects to and from UsageManagement. resetProductId is required and non-null,
 * while action may be absent or null. Two string adapters are kept so that each field's
 * nullability rule is applied separately. fromJson gathers keys into locals, skips unknown names,
 * and checks for resetProductId only after the object closes. toJson writes both keys in order.
 */
package sk.o2.productsandtexts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UsageManagementJsonAdapter(moshi: Moshi) : JsonAdapter<UsageManagement>() {
    private val options: JsonReader.Options = JsonReader.Options.of("resetProductId", "action")
    /**
     * Used for resetProductId. A null it returns is turned into an error by fromJson.
     */
    private val resetProductIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "resetProductId")
    /**
     * Same String lookup but typed as nullable, so null for action is accepted as is.
     */
    private val actionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "action")
    override fun fromJson(reader: JsonReader): UsageManagement {
        reader.beginObject()
        var resetProductId: String? = null
        var action: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null id fails at once, while a missing id is caught after the
                    // loop.
                    resetProductId = resetProductIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resetProductId", "resetProductId", reader)
                }
                // A missing or null action leaves this local null, which the constructor accepts.
                1 -> action = actionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"action":"a"} throws a missing-property error for resetProductId, while
        // {"resetProductId":"p"} gives action = null.
        return UsageManagement(
                resetProductId = resetProductId ?: throw Util.missingProperty("resetProductId", "resetProductId", reader),
                action = action
        )
    }

    /**
     * A null entry is rejected, but a null action inside it is written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: UsageManagement?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resetProductId")
        resetProductIdAdapter.toJson(writer, value_.resetProductId)
        writer.name("action")
        actionAdapter.toJson(writer, value_.action)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("UsageManagement").append(')')
    }
}
