/*
 * Converts the alternative customer address between JSON objects and
 * OnboardingFlow.State.AlternativeCustomerAddress, whose five properties are all non-null strings.
 * fromJson walks the object's keys once, matches each against options and stores the decoded value
 * in a local. It builds the address only after endObject, so every field must have appeared.
 * toJson writes the same five keys, in the same order, through the one shared string adapter.
 */
package sk.o2.radost.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OnboardingFlow_State_AlternativeCustomerAddressJsonAdapter(moshi: Moshi) : JsonAdapter<OnboardingFlow.State.AlternativeCustomerAddress>() {
	/**
	 * The order here fixes the indices that selectName returns: street is 0 and countryId is 4.
	 * The when branches below must keep this order.
	 */
	private val options : JsonReader.Options = JsonReader.Options.of("street", "streetNumber", "city", "zip", "countryId")
	
	private val stringAdapter : JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "street")
	
	override fun fromJson(reader: JsonReader) : OnboardingFlow.State.AlternativeCustomerAddress {
		reader.beginObject()
		var street : String? = null
		var streetNumber : String? = null
		var city : String? = null
		var zip : String? = null
		var countryId : String? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					
					// An explicit JSON null fails at once through unexpectedNull. A repeated key
					// simply overwrites the earlier value.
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
					
					countryId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("countryId",
															"countryId", reader)
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// A key that never appeared leaves its local null and throws missingProperty. For example,
		// {"street":"A","x":1} skips x and then fails on streetNumber.
		return OnboardingFlow.State.AlternativeCustomerAddress(
				street = street ?: throw missingProperty("street", "street", reader),
				streetNumber = streetNumber ?: throw missingProperty("streetNumber", "streetNumber",
						reader), 
				city = city ?: throw missingProperty("city", "city", reader), 
				zip = zip ?: throw missingProperty("zip", "zip", reader), 
				countryId = countryId ?: throw missingProperty("countryId", "countryId", reader)
				)
	}
	
	override fun toJson(writer: JsonWriter, value: OnboardingFlow.State.AlternativeCustomerAddress?) {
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
		writer.name("countryId")
		stringAdapter.toJson(writer, value.countryId)
		writer.endObject()
	}
	
	override fun toString() : String {
		// The buildString argument only sizes the builder. The result is always the same fixed
		// label naming the target type.
		return buildString(71) { append("GeneratedJsonAdapter(").append("OnboardingFlow.State.AlternativeCustomerAddress").append(')') }
	}
}
