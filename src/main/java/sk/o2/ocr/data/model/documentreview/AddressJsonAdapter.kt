/*
 * Converts between a JSON object and Address, reading and writing six string properties through
 * one shared string adapter. fromJson collects each recognised key into a local variable, skips
 * any other key, and builds the Address after endObject; toJson writes all six keys in a fixed
 * order. Every property is nullable, so an empty object {} yields an Address whose six fields are
 * all null.
 */
package sk.o2.ocr.data.model.documentreview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Address>() {
  /**
   * The position of each name here is what selectName returns, so it must line up with the when
   * branches in fromJson; for example, "state" gives 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("city", "registerNumber", "state", "street", "streetNumber", "zip")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "city")

  override fun fromJson(reader: JsonReader): Address {
    var city: String? = null
    var registerNumber: String? = null
    var state: String? = null
    var street: String? = null
    var streetNumber: String? = null
    var zip: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites the earlier value. An unrecognised key returns -1 and
      // is consumed with skipName and skipValue so the loop can continue.
      when (reader.selectName(options)) {
        0 -> city = stringAdapter.fromJson(reader)
        1 -> registerNumber = stringAdapter.fromJson(reader)
        2 -> state = stringAdapter.fromJson(reader)
        3 -> street = stringAdapter.fromJson(reader)
        4 -> streetNumber = stringAdapter.fromJson(reader)
        5 -> zip = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Address(
        city = city,
        registerNumber = registerNumber,
        state = state,
        street = street,
        streetNumber = streetNumber,
        zip = zip
    )
  }

  override fun toJson(writer: JsonWriter, value: Address?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("registerNumber")
    stringAdapter.toJson(writer, value.registerNumber)
    writer.name("state")
    stringAdapter.toJson(writer, value.state)
    writer.name("street")
    stringAdapter.toJson(writer, value.street)
    writer.name("streetNumber")
    stringAdapter.toJson(writer, value.streetNumber)
    writer.name("zip")
    stringAdapter.toJson(writer, value.zip)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(Address)"
  }
}
