/*
 * Converts ApiApproval to and from JSON through Moshi, reading keys in any order into local
 * variables and constructing the approval after the object ends. Only name is required, and
 * approved, approvalCheckboxName and communicationChannels may each be absent or null. The
 * channels object goes to the adapter Moshi resolves for ApiApproval.Channels. Writing emits the
 * four keys in the same order as the read options.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiApprovalJsonAdapter(
    moshi: Moshi
): JsonAdapter<ApiApproval>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name",
        "approved", "approvalCheckboxName",
        "communicationChannels")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    /**
     * The boxed Boolean type is requested so that a JSON null for approved reads as null instead
     * of failing as a primitive boolean would.
     */
    private val approvedAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "approved")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "approvalCheckboxName")

    /**
     * The property is called channels while its JSON key is communicationChannels, which is the
     * name the options and toJson use.
     */
    private val channelsAdapter: JsonAdapter<ApiApproval.Channels?> =
        moshi.adapter(ApiApproval.Channels::class.java, emptySet(), "channels")

    override fun toString(): String = "GeneratedJsonAdapter(ApiApproval)"

    override fun fromJson(reader: JsonReader): ApiApproval {
        var name: String? = null
        var approved: Boolean? = null
        var approvalCheckboxName: String? = null
        var channels: ApiApproval.Channels? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A null name fails here at once; a missing one is reported after the loop by
                // missingProperty.
                0 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                1 -> approved = this.approvedAdapter.fromJson(reader)
                2 -> approvalCheckboxName = this.nullableStringAdapter.fromJson(reader)
                3 -> channels = this.channelsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ApiApproval(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            approved = approved,
            approvalCheckboxName = approvalCheckboxName,
            channels = channels
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiApproval?) {
        // Null input throws; wrap the adapter with nullSafe to accept it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("approved")
        this.approvedAdapter.toJson(writer, value.approved)
        writer.name("approvalCheckboxName")
        this.nullableStringAdapter.toJson(writer, value.approvalCheckboxName)
        writer.name("communicationChannels")
        this.channelsAdapter.toJson(writer, value.channels)
        writer.endObject()
    }
}
