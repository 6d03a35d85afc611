/*
 * Converts ApiPromoCodeValidationStatus to and from JSON with the keys eligible, description and
 * validTo. Only eligible is required; the two string keys share one nullable String adapter and
 * may be absent or null. fromJson collects values into nullable locals, skips unknown keys and
 * checks eligible after the object closes. toJson writes all three keys in order.
 */
package sk.o2.radost.user.discount.remote

import java.io.IOException

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiPromoCodeValidationStatusJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ApiPromoCodeValidationStatus>() {

    private val options: JsonReader.Options = JsonReader.Options.of("eligible", "description", "validTo")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isEligible")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ApiPromoCodeValidationStatus {
        var isEligible: Boolean? = null
        var description: String? = null
        var validTo: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // "eligible": null throws at once, while a missing key throws only after the whole
                // object has been read.
                0 -> isEligible = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isEligible", "eligible", reader)
                // There is no null check: {"eligible":true,"description":null} and
                // {"eligible":true} both give description = null, and validTo is handled the same
                // way.
                1 -> description = stringAdapter.fromJson(reader)
                2 -> validTo = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ApiPromoCodeValidationStatus(
                isEligible = isEligible ?: throw Util.missingProperty("isEligible", "eligible", reader),
                description = description,
                validTo = validTo
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ApiPromoCodeValidationStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("eligible")
        booleanAdapter.toJson(writer, value_.isEligible)
        writer.name("description")
        // When description or validTo is null, the writer's serializeNulls setting decides whether
        // the name is written with null or dropped.
        stringAdapter.toJson(writer, value_.description)
        writer.name("validTo")
        stringAdapter.toJson(writer, value_.validTo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiPromoCodeValidationStatus)"
}
