/*
 * Converts ApiApproval.Channels to and from a JSON object whose only key, communicationChannel,
 * holds an array of strings read and written by a Moshi list adapter. Unlike the lists in
 * ApiAppSlots, ApiApprovals and ApiApps, this list is required: the object must contain the key,
 * and its value must not be null.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiApproval_ChannelsJsonAdapter(
    moshi: Moshi
): JsonAdapter<ApiApproval.Channels>() {

    private val options: JsonReader.Options = JsonReader.Options.of("communicationChannel")

    private val listAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "communicationChannel")

    override fun toString(): String = "GeneratedJsonAdapter(ApiApproval.Channels)"

    override fun fromJson(reader: JsonReader): ApiApproval.Channels {
        var communicationChannel: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // For example, {"communicationChannel":null} throws here, while {} gets through
                // the loop and throws at the constructor call below; an empty array is accepted.
                0 -> communicationChannel = this.listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "communicationChannel", "communicationChannel", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ApiApproval.Channels(
            communicationChannel = communicationChannel ?: throw Util.missingProperty(
                "communicationChannel", "communicationChannel", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiApproval.Channels?) {
        // Writing null is refused; callers that need it wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("communicationChannel")
        this.listAdapter.toJson(writer, value.communicationChannel)
        writer.endObject()
    }
}
