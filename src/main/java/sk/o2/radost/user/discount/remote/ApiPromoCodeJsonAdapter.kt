/*
 * Maps ApiPromoCode to and from {"code": "..."}: the Kotlin property value travels under the JSON
 * name code and is read and written by a String adapter. fromJson skips other keys, keeps the last
 * code seen, and requires that code be present and non-null. toJson writes the one key back.
 */
package sk.o2.radost.user.discount.remote

import java.io.IOException

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class ApiPromoCodeJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ApiPromoCode>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code")
    private val valueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ApiPromoCode {
        var value: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "code", the only entry in options; for example, {"code":"ABC","x":1}
            // skips x and yields ApiPromoCode("ABC").
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> value = valueAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("value__", "code", reader)
            }
        }
        reader.endObject()
        return ApiPromoCode(
                value = value ?: throw Util.missingProperty("value__", "code", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ApiPromoCode?) {
        // Null input is refused here; callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        valueAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiPromoCode)"
}
