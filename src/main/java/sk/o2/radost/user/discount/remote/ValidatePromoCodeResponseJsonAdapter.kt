/*
 * Converts ValidatePromoCodeResponse to and from a JSON object with the single required key
 * validatePromoStatus. Parsing walks the object's keys, matches each against options, skips the
 * rest, and passes the matched value to an ApiPromoCodeValidationStatus adapter from Moshi. A null
 * value and an absent key both end in an exception instead of a response.
 */
package sk.o2.radost.user.discount.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidatePromoCodeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ValidatePromoCodeResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of("validatePromoStatus")
    val validationStatusAdapter: JsonAdapter<ApiPromoCodeValidationStatus> = moshi.adapter(ApiPromoCodeValidationStatus::class.java, emptySet(), "validationStatus")

    override fun fromJson(reader: JsonReader): ValidatePromoCodeResponse {
        reader.beginObject()
        var validationStatus: ApiPromoCodeValidationStatus? = null
        while (reader.hasNext()) {
            // selectName returns the index into options, or -1 for an unknown name, which it
            // leaves unconsumed; that is why both the name and its value are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    validationStatus = validationStatusAdapter.fromJson(reader)
                    if (validationStatus
                                    ==null
                    ) throw Util.unexpectedNull("validationStatus", "validatePromoStatus", reader)
                }
            }
        }
        reader.endObject()
        // An absent key can only be detected here, after endObject, because the loop cannot know a
        // key is missing until the object ends.
        return ValidatePromoCodeResponse(
                validationStatus = validationStatus
                        ?: throw Util.missingProperty("validationStatus",
                                "validatePromoStatus", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ValidatePromoCodeResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("validatePromoStatus")
        validationStatusAdapter.toJson(writer, value.validationStatus)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(ValidatePromoCodeResponse)"
}
