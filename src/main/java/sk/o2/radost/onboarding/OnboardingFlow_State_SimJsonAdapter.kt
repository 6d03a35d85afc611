/*
 * Reads and writes OnboardingFlow.State.Sim as a JSON object holding a required serialNumber and
 * an optional pukCode. fromJson loops over the keys, reading serialNumber through a non-null
 * adapter and pukCode through a nullable one, then constructs the Sim. toJson writes both keys in
 * that order.
 */
package sk.o2.radost.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OnboardingFlow_State_SimJsonAdapter(moshi: Moshi) : JsonAdapter<OnboardingFlow.State.Sim>() {
	private val options : JsonReader.Options = JsonReader.Options.of("serialNumber", "pukCode")
	
	private val stringAdapter : JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
			"serialNumber")
	
	private val nullableStringAdapter : JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
			"pukCode")
	
	override fun fromJson(reader: JsonReader) : OnboardingFlow.State.Sim {
		reader.beginObject()
		var serialNumber : String? = null
		var pukCode : String? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					
					serialNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("serialNumber",
															"serialNumber", reader)
				}
				1 -> {
					
					// pukCode may be JSON null or missing entirely, and both cases end as a null
					// property.
					pukCode = nullableStringAdapter.fromJson(reader)
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Only serialNumber is checked here. For example, {"pukCode":"1"} throws missingProperty
		// for serialNumber.
		return OnboardingFlow.State.Sim(
				serialNumber = serialNumber ?: throw missingProperty("serialNumber", "serialNumber",
						reader), 
				pukCode = pukCode
				)
	}
	
	override fun toJson(writer: JsonWriter, value: OnboardingFlow.State.Sim?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("serialNumber")
		stringAdapter.toJson(writer, value.serialNumber)
		writer.name("pukCode")
		// pukCode is written after serialNumber, so the output keeps the same key order as
		// options.
		nullableStringAdapter.toJson(writer, value.pukCode)
		writer.endObject()
	}
	
	override fun toString() : String {
		return buildString(47) { append("GeneratedJsonAdapter(").append("OnboardingFlow.State.Sim").append(')') }
	}
}
