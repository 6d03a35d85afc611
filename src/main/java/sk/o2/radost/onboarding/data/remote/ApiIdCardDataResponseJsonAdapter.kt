/*
 * Reads and writes ApiIdCardDataResponse as a JSON object with three required keys. firstName and
 * lastName are strings, and address is a nested object delegated to the ApiAddress adapter from
 * Moshi. Each key rejects an explicit null and must be present. Unknown keys are skipped, and key
 * order does not matter when reading. toJson writes firstName, lastName and then address.
 */
package sk.o2.radost.onboarding.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiIdCardDataResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiIdCardDataResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName", "address")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstName")
    /**
     * Typed non-null, and the null check on the address branch in fromJson enforces that.
     */
    val addressAdapter: JsonAdapter<ApiAddress> = moshi.adapter(ApiAddress::class.java, emptySet(), "address")

    override fun fromJson(reader: JsonReader): ApiIdCardDataResponse {
        reader.beginObject()

        var firstName: String? = null
        var lastName: String? = null
        var address: ApiAddress? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                1 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                // Any failure inside the nested address, such as a missing city, is thrown from
                // this call before the outer object is finished.
                2 -> address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing keys are checked in argument order, so an object holding only address fails with
        // missingProperty naming firstName.
        return ApiIdCardDataResponse(
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            address = address ?: throw Util.missingProperty("address", "address", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiIdCardDataResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)

        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)

        writer.name("address")
        addressAdapter.toJson(writer, value.address)

        writer.endObject()
    }

    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter").append("(").append("ApiIdCardDataResponse").append(")") }
}
