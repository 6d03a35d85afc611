/*
 * Converts OnboardingFlow.State.ShippingAddress to and from a JSON object with five required
 * string keys: street, streetNumber, city, zip and country. fromJson scans the keys once, routes
 * each through selectName to a local and skips any unknown key. It builds the address only after
 * the object is closed. toJson writes the five keys in the options order with one shared string
 * adapter.
 */
package sk.o2.radost.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OnboardingFlow_State_ShippingAddressJsonAdapter(moshi: Moshi) : JsonAdapter<OnboardingFlow.State.ShippingAddress>() {
	/**
	 * The last key is country, not countryId as in the alternative address, so payloads of the two
	 * address types are not interchangeable.
	 */
	private val options : JsonReader.Options = JsonReader.Options.of("street", "streetNumber", "city", "zip", "country")
	
	private val stringAdapter : JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "street")
	
	override fun fromJson(reader: JsonReader) : OnboardingFlow.State.ShippingAddress {
		reader.beginObject()
		var street : String? = null
		var streetNumber : String? = null
		var city : String? = null
		var zip : String? = null
		var country : String? = null
		while (reader.hasNext()) {
			// selectName gives 0 to 4 for the known names and -1 for any other name, including one
			// that differs only in case.
			when (reader.selectName(options)) {
				0 -> {
					
					street = stringAdapter.fromJson(reader) ?: throw unexpectedNull("street", "street",
															reader)
				}
				1 -> {
					
					streetNumber = stringAdapter.fromJson(reader) ?:
							throw unexpectedNull("streetNumber", "streetNumber", reader)
				}
				2 -> {
					
					city = stringAdapter.fromJson(reader) ?: throw unexpectedNull("city", "city",
														   reader)
				}
				3 -> {
					
					zip = stringAdapter.fromJson(reader) ?: throw unexpectedNull("zip", "zip",
														  reader)
				}
				4 -> {
					
					// A null value fails immediately. A duplicated key is accepted, and the last
					// value wins.
					country = stringAdapter.fromJson(reader) ?: throw unexpectedNull("country",
															"country", reader)
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Absent keys are reported by missingProperty and checked in constructor-argument order.
		// Only the first missing key appears in the error.
		return OnboardingFlow.State.ShippingAddress(
				street = street ?: throw missingProperty("street", "street", reader),
				streetNumber = streetNumber ?: throw missingProperty("streetNumber", "streetNumber",
						reader), 
				city = city ?: throw missingProperty("city", "city", reader), 
				zip = zip ?: throw missingProperty("zip", "zip", reader), 
				country = country ?: throw missingProperty("country", "country", reader)
				)
	}
	
	override fun toJson(writer: JsonWriter, value: OnboardingFlow.State.ShippingAddress?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("street")
		stringAdapter.toJson(writer, value.street)
		writer.name("streetNumber")
		stringAdapter.toJson(writer, value.streetNumber)
		writer.name("city")
		stringAdapter.toJson(writer, value.city)
		writer.name("zip")
		stringAdapter.toJson(writer, value.zip)
		writer.name("country")
		stringAdapter.toJson(writer, value.country)
		writer.endObject()
	}
	
	override fun toString() : String {
		return buildString(63) { append("GeneratedJsonAdapter(").append("OnboardingFlow.State.ShippingAddress").append(')') }
	}
}
