/*
 * Converts ApiAddressData to and from a JSON object with the keys street, town and zip. Moshi
 * supplies the String adapters once, at construction. fromJson matches each key against options
 * and fills local variables, and toJson writes the three keys in a fixed order. Only zip is
 * required; street and town may be absent or null.
 */
package sk.o2.ocr.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as _Util

class ApiAddressDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiAddressData>() {

    /**
     * selectName returns the position of a matched key in this list, so 0 is street, 1 is town and
     * 2 is zip. Reordering the list changes which when branch handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("street", "town", "zip")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "street")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "zip")

    override fun toString(): String = "GeneratedJsonAdapter(ApiAddressData)"

    override fun fromJson(reader: JsonReader): ApiAddressData {
        var _reader: JsonReader = reader
        var street: String? = null
        var town: String? = null
        var zip: String? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            // A key that appears twice is read twice, and the later value wins. For example,
            // {"zip":"a","zip":"b"} builds zip "b".
            when (_reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
                0 -> {
                    street = nullableStringAdapter.fromJson(_reader)
                }
                1 -> {
                    town = nullableStringAdapter.fromJson(_reader)
                }
                2 -> {
                    zip = stringAdapter.fromJson(_reader)
                    if (zip == null) {
                        throw _Util.unexpectedNull("zip", "zip", _reader)
                    }
                }
            }
        }
        _reader.endObject()
        // zip can only be null here if the key never appeared, because an explicit null was
        // already rejected inside the loop.
        return if (zip != null) {
            ApiAddressData(
                street = street,
                town = town,
                zip = zip
            )
        } else {
            throw _Util.missingProperty("zip", "zip", _reader)
        }
    }

    override fun toJson(writer: JsonWriter, value: ApiAddressData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("street")
        nullableStringAdapter.toJson(writer, value.street)
        writer.name("town")
        nullableStringAdapter.toJson(writer, value.town)
        writer.name("zip")
        stringAdapter.toJson(writer, value.zip)
        writer.endObject()
    }
}
