/*
 * Unwraps the top-level response object, whose single required key prepaidFixUsage holds an
 * ApiPrepaidFixUsage decoded by the adapter Moshi supplies for that type. Reading skips unknown
 * keys, then fails if the key was null or never seen. Writing wraps the value back under the same
 * key.
 */
package sk.o2.radost.user.overusagedetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiPrepaidFixUsageResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<ApiPrepaidFixUsageResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of("prepaidFixUsage")
    val prepaidFixUsageAdapter: JsonAdapter<ApiPrepaidFixUsage> = moshi.adapter(ApiPrepaidFixUsage::class.java,
            emptySet(), "prepaidFixUsage")

    override fun fromJson(reader: JsonReader):
            ApiPrepaidFixUsageResponse {
        reader.beginObject()
        var prepaidFixUsage: ApiPrepaidFixUsage? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    prepaidFixUsage = prepaidFixUsageAdapter.fromJson(reader)
                    // This guards the non-null field: the nested object may have all of its own
                    // fields null, but the object itself must be present.
                    if (prepaidFixUsage == null) throw Util.unexpectedNull("prepaidFixUsage",
                            "prepaidFixUsage", reader)
                }
            }
        }
        reader.endObject()
        return ApiPrepaidFixUsageResponse(
                prepaidFixUsage = prepaidFixUsage ?: throw
                Util.missingProperty("prepaidFixUsage", "prepaidFixUsage", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiPrepaidFixUsageResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prepaidFixUsage")
        prepaidFixUsageAdapter.toJson(writer, value.prepaidFixUsage)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(ApiPrepaidFixUsageResponse)"
}
