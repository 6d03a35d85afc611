/*
 * Converts ApiUpdateEmailRequest to and from a JSON object with a required string email and an
 * optional string step. fromJson reads keys in any order, skips unknown ones and rejects a null
 * email. It leaves step null when step is null or absent. toJson writes email first and then step.
 */
package sk.o2.radost.onboarding.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiUpdateEmailRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiUpdateEmailRequest>() {
    val options: JsonReader.Options = JsonReader.Options.of("email", "step")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "step")

    override fun fromJson(reader: JsonReader): ApiUpdateEmailRequest {
        reader.beginObject()

        var email: String? = null
        var step: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> step = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An object holding only email yields step null, while one holding only step fails here
        // with missingProperty for email.
        return ApiUpdateEmailRequest(email ?: throw Util.missingProperty("email", "email", reader), step)
    }

    override fun toJson(writer: JsonWriter, value: ApiUpdateEmailRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("email")
        stringAdapter.toJson(writer, value.email)

        // A null step is handed to the nullable adapter; whether the key then appears depends on
        // the writer's serializeNulls setting.
        writer.name("step")
        nullableStringAdapter.toJson(writer, value.step)

        writer.endObject()
    }

    override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter").append("(").append("ApiUpdateEmailRequest").append(")") }
}
