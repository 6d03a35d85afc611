/*
 * Converts ApiLogMessage to and from a JSON object with the four keys type, pushMessageId, message
 * and sentAt. fromJson reads the object once and sends each key to the matching delegate adapter,
 * which comes from the Moshi instance given to the constructor. It builds the message only after
 * the closing brace, so the keys may arrive in any order. toJson writes all four keys in a fixed
 * order, and every field is required in both directions.
 */
package sk.o2.push.logger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiLogMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiLogMessage>() {
    /**
     * The position of each name here is the index that selectName returns, so it must match the
     * when branches 0 to 3 in fromJson; for example, "message" yields 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "pushMessageId",
            "message", "sentAt")

    private val typeAdapter: JsonAdapter<ApiLogMessage.Type> =
            moshi.adapter(ApiLogMessage.Type::class.java, emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "pushMessageId")

    /**
     * sentAt is read and written through the adapter for the primitive long type.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "sentAt")

    override fun fromJson(reader: JsonReader): ApiLogMessage {
        var type: ApiLogMessage.Type? = null
        var pushMessageId: String? = null
        var message: String? = null
        var sentAt: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required key fails here with the key name,
                    // before the missing-property check is reached.
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                            reader)
                }
                1 -> {
                    pushMessageId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("pushMessageId", "pushMessageId", reader)
                }
                2 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                            "message", reader)
                }
                3 -> {
                    sentAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sentAt",
                            "sentAt", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is absent from the input leaves its local null, and that is reported here as
        // a missing property. If a key is repeated, the last value read is kept.
        return ApiLogMessage(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                pushMessageId = pushMessageId ?: throw Util.missingProperty("pushMessageId",
                        "pushMessageId", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                sentAt = sentAt ?: throw Util.missingProperty("sentAt", "sentAt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiLogMessage?) {
        // Null input is rejected; a caller that needs to write null wraps this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("pushMessageId")
        stringAdapter.toJson(writer, value.pushMessageId)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("sentAt")
        longAdapter.toJson(writer, value.sentAt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiLogMessage)"
}
