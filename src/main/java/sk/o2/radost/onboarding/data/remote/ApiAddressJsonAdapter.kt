/*
 * Maps ApiAddress to and from a JSON object with the keys street, streetNumber, city, zip and
 * country. Four of them are required strings read through stringAdapter. streetNumber alone goes
 * through nullableStringAdapter, so it may be null or absent and then reaches the constructor as
 * null. fromJson accepts keys in any order and skips unknown ones, and toJson writes all five keys
 * in the order listed in options.
 */
package sk.o2.radost.onboarding.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiAddressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiAddress>() {
    val options: JsonReader.Options = JsonReader.Options.of("street", "streetNumber", "city", "zip", "country")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "street")
    /**
     * Same String lookup as stringAdapter but typed nullable, so its result can be stored without
     * a null check.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "streetNumber")

    override fun fromJson(reader: JsonReader): ApiAddress {
        reader.beginObject()

        var street: String? = null
        var streetNumber: String? = null
        var city: String? = null
        var zip: String? = null
        var country: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street", "street", reader)
                // There is no null check here, so a JSON null and a missing key both leave
                // streetNumber null.
                1 -> streetNumber = nullableStringAdapter.fromJson(reader)
                2 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                3 -> zip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zip", "zip", reader)
                4 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each required key that never appeared fails here with missingProperty, checked in
        // constructor argument order; for example, with street and zip both absent, the error
        // names street.
        return ApiAddress(street ?: throw Util.missingProperty("street", "street", reader), streetNumber, city ?: throw Util.missingProperty("city", "city", reader), zip ?: throw Util.missingProperty("zip", "zip", reader), country ?: throw Util.missingProperty("country", "country", reader))
    }

    override fun toJson(writer: JsonWriter, value: ApiAddress?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("street")
        stringAdapter.toJson(writer, value.street)

        writer.name("streetNumber")
        // When streetNumber is null, whether the key shows up in the output depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.streetNumber)

        writer.name("city")
        stringAdapter.toJson(writer, value.city)

        writer.name("zip")
        stringAdapter.toJson(writer, value.zip)

        writer.name("country")
        stringAdapter.toJson(writer, value.country)

        writer.endObject()
    }

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter").append("(").append("ApiAddress").append(")") }
}
