/*
 * Maps OnboardingFlow.State.Approval, a name paired with an approved flag, to and from a JSON
 * object with the keys name and approved. fromJson reads keys in any order into nullable locals.
 * It builds the Approval only when both keys were present and non-null. toJson writes name and
 * then approved.
 */
package sk.o2.radost.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OnboardingFlow_State_ApprovalJsonAdapter(moshi: Moshi) : JsonAdapter<OnboardingFlow.State.Approval>() {
	private val options : JsonReader.Options = JsonReader.Options.of("name", "approved")
	
	private val stringAdapter : JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "name")
	
	/**
	 * The primitive boolean class is requested. javaPrimitiveType is never null for Boolean, so
	 * the !! cannot fail.
	 */
	private val booleanAdapter : JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
			emptySet(), "approved")
	
	override fun fromJson(reader: JsonReader) : OnboardingFlow.State.Approval {
		reader.beginObject()
		var name : String? = null
		var approved : Boolean? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					
					name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
				}
				1 -> {
					
					// approved must be a real JSON boolean and a null fails here, so false is
					// never inferred from null or absence.
					approved = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("approved",
														"approved", reader)
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// For example, {"name":"terms"} reaches this point with approved still null and throws
		// missingProperty for approved.
		return OnboardingFlow.State.Approval(
				name = name ?: throw missingProperty("name", "name", reader), 
				approved = approved ?: throw missingProperty("approved", "approved", reader)
				)
	}
	
	override fun toJson(writer: JsonWriter, value: OnboardingFlow.State.Approval?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("name")
		stringAdapter.toJson(writer, value.name)
		writer.name("approved")
		booleanAdapter.toJson(writer, value.approved)
		writer.endObject()
	}
	
	override fun toString() : String {
		return buildString(59) { append("GeneratedJsonAdapter(").append("OnboardingFlow.State.Approval").append(')') }
	}
}
