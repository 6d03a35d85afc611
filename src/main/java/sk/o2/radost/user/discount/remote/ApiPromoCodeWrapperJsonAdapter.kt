/*
 * Translates one promotion entry between JSON and ApiPromoCodeWrapper. The code key holds a nested
 * object decoded by the ApiPromoCode adapter that Moshi supplies, and the JSON key status fills
 * the property type. id, code and status are required, while validTo is optional. fromJson accepts
 * keys in any order, skips unknown ones and checks required fields only after the object closes;
 * toJson writes id, code, validTo and status in that order.
 */
package sk.o2.radost.user.discount.remote

import java.io.IOException

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
internal class ApiPromoCodeWrapperJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ApiPromoCodeWrapper>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "validTo", "status")
    /**
     * Serves both id and status, since both are non-null strings.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val codeAdapter: JsonAdapter<ApiPromoCode> = moshi.adapter(ApiPromoCode::class.java, emptySet(), "code")
    private val validToAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "validTo")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ApiPromoCodeWrapper {
        var id: String? = null
        var code: ApiPromoCode? = null
        var validTo: String? = null
        var status: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"id":"7","code":{"code":"ABC"},"status":"S"} yields id "7", code
            // ApiPromoCode("ABC"), validTo null and type "S".
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> code = codeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                2 -> validTo = validToAdapter.fromJson(reader)
                // Errors for this key name the property as type and the JSON key as status.
                3 -> status = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "status", reader)
            }
        }
        reader.endObject()
        // A missing id, code or status throws only after the object is fully consumed, and they
        // are checked in that order.
        return ApiPromoCodeWrapper(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                code = code ?: throw Util.missingProperty("code", "code", reader),
                validTo = validTo,
                type = status ?: throw Util.missingProperty("type", "status", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ApiPromoCodeWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("code")
        codeAdapter.toJson(writer, value_.code)
        writer.name("validTo")
        validToAdapter.toJson(writer, value_.validTo)
        writer.name("status")
        idAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiPromoCodeWrapper)"
}
