/*
 * Reads and writes a shipping address of street, an optional streetNumber, city, zip and country
 * as a JSON object. fromJson stores each matched key in a local variable and builds the address
 * after endObject. It throws for a null or missing value in any of the four required fields.
 * toJson writes the five keys in the options order.
 */
package sk.o2.radost.onboarding.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PrepaidActivationOrderRequest_ShippingAddressJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<PrepaidActivationOrderRequest.ShippingAddress>() {
	private val options: Options = Options.of("street", "streetNumber", "city", "zip", "country")

	/**
	 * Shared by street, city, zip and country, which are all required strings; only streetNumber
	 * has its own nullable adapter.
	 */
	private val streetAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"street")

	private val streetNumberAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "streetNumber")

	public override fun fromJson(reader: JsonReader):
			PrepaidActivationOrderRequest.ShippingAddress {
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

				// Only streetNumber may be null or absent, and it stays null in both cases.
				1 -> streetNumber = streetNumberAdapter.fromJson(reader)

				// Each required branch passes its own property name to unexpectedNull, so
				// {"city":null} reports city even though the adapter is shared.
				2 -> city = streetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
						reader)

				3 -> zip = streetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zip", "zip",
						reader)

				4 -> country = streetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
						"country", reader)

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// For example, {"street":"s","city":"c","zip":"z","country":"k"} builds an address with
		// streetNumber null. Dropping zip from that input throws missingProperty for zip.
		return PrepaidActivationOrderRequest.ShippingAddress(
			street = street ?: throw Util.missingProperty("street", "street", reader),
			streetNumber = streetNumber,
			city = city ?: throw Util.missingProperty("city", "city", reader),
			zip = zip ?: throw Util.missingProperty("zip", "zip", reader),
			country = country ?: throw Util.missingProperty("country", "country", reader),
		)
	}

	public override fun toJson(writer: JsonWriter,
			value_: PrepaidActivationOrderRequest.ShippingAddress?): Unit {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Values are written through the same adapters used for reading, so an address written
		// here reads back with equal fields, even when a null streetNumber is dropped from the
		// output.
		writer.beginObject()
		writer.name("street")
		streetAdapter.toJson(writer, value_.street)
		writer.name("streetNumber")
		streetNumberAdapter.toJson(writer, value_.streetNumber)
		writer.name("city")
		streetAdapter.toJson(writer, value_.city)
		writer.name("zip")
		streetAdapter.toJson(writer, value_.zip)
		writer.name("country")
		streetAdapter.toJson(writer, value_.country)
		writer.endObject()
	}

	public override fun toString(): String = buildString(64) { append("GeneratedJsonAdapter(").append("PrepaidActivationOrderRequest.ShippingAddress").append(')') }
}
