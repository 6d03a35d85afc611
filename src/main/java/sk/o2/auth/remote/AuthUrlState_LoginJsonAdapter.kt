/*
 * Maps AuthUrlState.Login to a JSON object with a required flowId string and an optional
 * deeplinkToReplayValue string. Each key has its own String adapter. Reading collects the values
 * in any key order and builds the object at the end, and writing always emits both keys.
 */
package sk.o2.auth.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AuthUrlState_LoginJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthUrlState.Login>() {

    private val options: JsonReader.Options = JsonReader.Options.of("flowId", "deeplinkToReplayValue")

    private val flowIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "flowId")

    private val deeplinkToReplayValueAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deeplinkToReplayValue")

    override fun fromJson(reader: JsonReader): AuthUrlState.Login {
        var flowId: String? = null
        var deeplinkToReplayValue: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> flowId =
                    flowIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("flowId", "flowId", reader)

                // There is no null check here, so {"flowId":"f","deeplinkToReplayValue":null}
                // gives a null value, unlike flowId.
                1 -> deeplinkToReplayValue =
                    deeplinkToReplayValueAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only flowId is enforced. Omitting deeplinkToReplayValue entirely also leaves it null, so
        // {"flowId":"f"} is valid.
        return AuthUrlState.Login(
            flowId = flowId ?: throw Util.missingProperty("flowId", "flowId", reader),
            deeplinkToReplayValue = deeplinkToReplayValue
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthUrlState.Login?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("flowId")
        flowIdAdapter.toJson(writer, value_.flowId)
        // The key is written even when the value is null, and how that null appears depends on the
        // adapter and the writer settings.
        writer.name("deeplinkToReplayValue")
        deeplinkToReplayValueAdapter.toJson(writer, value_.deeplinkToReplayValue)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AuthUrlState.Login)"
}
