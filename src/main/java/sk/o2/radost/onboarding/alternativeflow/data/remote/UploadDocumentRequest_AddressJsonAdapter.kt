/*
 * Converts UploadDocumentRequest.Address to and from a JSON object of five string keys. street,
 * city, zip and country are required and non-null, while streetNumber is optional. Reading gathers
 * the values into locals and checks that they are present only after the object closes. Writing
 * always emits all five keys in a fixed order.
 */
package sk.o2.radost.onboarding.alternativeflow.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UploadDocumentRequest_AddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UploadDocumentRequest.Address>() {
  /**
   * Indices 0 to 4 follow this order and must match the when cases in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("street", "streetNumber", "city",
      "zip", "country")

  /**
   * One non-null adapter serves street, city, zip and country.
   */
  private val streetAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "street")

  private val streetNumberAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "streetNumber")

  override fun fromJson(reader: JsonReader): UploadDocumentRequest.Address {
    var street: String? = null
    var streetNumber: String? = null
    var city: String? = null
    var zip: String? = null
    var country: String? = null
      reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> street = streetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street",
            "street", reader)
        // Only streetNumber skips the null check, so {"streetNumber": null} is accepted.
        1 -> streetNumber = streetNumberAdapter.fromJson(reader)
        2 -> city = streetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
            reader)
        3 -> zip = streetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zip", "zip",
            reader)
        4 -> country = streetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
            "country", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown name and its whole value are skipped, so extra fields, even nested
          // objects, do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"street":"A","city":"B","zip":"C"} the loop succeeds but country is still null,
    // so this throws a missing-property error for country.
    return UploadDocumentRequest.Address(
        street = street ?: throw Util.missingProperty("street", "street", reader),
        streetNumber = streetNumber,
        city = city ?: throw Util.missingProperty("city", "city", reader),
        zip = zip ?: throw Util.missingProperty("zip", "zip", reader),
        country = country ?: throw Util.missingProperty("country", "country", reader)
    )
  }

  /**
   * streetNumber is emitted even when it is null, with the null passed to the nullable adapter.
   */
  override fun toJson(writer: JsonWriter, value: UploadDocumentRequest.Address?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("street")
    streetAdapter.toJson(writer, value.street)
    writer.name("streetNumber")
    streetNumberAdapter.toJson(writer, value.streetNumber)
    writer.name("city")
    streetAdapter.toJson(writer, value.city)
    writer.name("zip")
    streetAdapter.toJson(writer, value.zip)
    writer.name("country")
    streetAdapter.toJson(writer, value.country)
    writer.endObject()
  }

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("UploadDocumentRequest.Address").append(')') }
}
