/*
 * Reads and writes OnboardingFlow.State.AlternativeCustomerInformation as a JSON object with eight
 * keys. Three adapters cooperate: a non-null string adapter for most fields, a nullable one for
 * birthNumber and birthDate, and a DocumentTypeId adapter resolved from the Moshi instance.
 * fromJson collects values into locals while scanning keys in any order. It then constructs the
 * object and throws for any required key that is absent. toJson emits all eight keys in the
 * options order.
 */
package sk.o2.radost.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import document.DocumentTypeId

class OnboardingFlow_State_AlternativeCustomerInformationJsonAdapter(moshi: Moshi) : JsonAdapter<OnboardingFlow.State.AlternativeCustomerInformation>() {
	/**
	 * selectName maps these names to indices 0 to 7, and the when branches depend on that.
	 * Reordering one list without the other would store values in the wrong property.
	 */
	private val options : JsonReader.Options = JsonReader.Options.of("name", "surname", "nationalityId", "birthNumber",
			"birthDate", "documentTypeId", "documentNumber", "documentExpiration")
	
	private val stringAdapter : JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "name")
	
	/**
	 * This adapter covers the same String type as stringAdapter but is typed String?, so a decoded
	 * JSON null can be kept instead of rejected.
	 */
	private val nullableStringAdapter : JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "birthNumber")
	
	/**
	 * How DocumentTypeId is encoded depends on whichever adapter the Moshi instance resolves for
	 * that class.
	 */
	private val documentTypeIdAdapter : JsonAdapter<DocumentTypeId> =
			moshi.adapter<DocumentTypeId>(DocumentTypeId::class.java, emptySet(), "documentTypeId")
	
	override fun fromJson(reader: JsonReader) : OnboardingFlow.State.AlternativeCustomerInformation {
		reader.beginObject()
		var name : String? = null
		var surname : String? = null
		var nationalityId : String? = null
		var birthNumber : String? = null
		var birthDate : String? = null
		var documentTypeId : DocumentTypeId? = null
		var documentNumber : String? = null
		var documentExpiration : String? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					
					name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
				}
				1 -> {
					
					surname = stringAdapter.fromJson(reader) ?: throw unexpectedNull("surname",
															"surname", reader)
				}
				2 -> {
					
					nationalityId = stringAdapter.fromJson(reader) ?:
							throw unexpectedNull("nationalityId", "nationalityId", reader)
				}
				3 -> {
					
					// birthNumber and birthDate are optional. A JSON null or an absent key leaves
					// them null, and neither is checked after the loop.
					birthNumber = nullableStringAdapter.fromJson(reader)
				}
				4 -> {
					
					birthDate = nullableStringAdapter.fromJson(reader)
				}
				5 -> {
					
					// A null result from the DocumentTypeId adapter is treated like an explicit
					// JSON null and fails with unexpectedNull.
					documentTypeId = documentTypeIdAdapter.fromJson(reader) ?:
							throw unexpectedNull("documentTypeId", "documentTypeId", reader)
				}
				6 -> {
					
					documentNumber = stringAdapter.fromJson(reader) ?:
							throw unexpectedNull("documentNumber", "documentNumber", reader)
				}
				7 -> {
					
					documentExpiration = stringAdapter.fromJson(reader) ?:
							throw unexpectedNull("documentExpiration", "documentExpiration", reader)
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// skipValue consumes the whole value, including nested objects or arrays, so
					// unknown keys do not derail the loop.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Six properties are required. For example, an object with only name, surname and
		// nationalityId fails here on documentTypeId, while a missing birthNumber alone would not
		// fail.
		return OnboardingFlow.State.AlternativeCustomerInformation(
				name = name ?: throw missingProperty("name", "name", reader), 
				surname = surname ?: throw missingProperty("surname", "surname", reader), 
				nationalityId = nationalityId ?: throw missingProperty("nationalityId",
						"nationalityId", reader), 
				birthNumber = birthNumber,
				birthDate = birthDate,
				documentTypeId = documentTypeId ?: throw missingProperty("documentTypeId",
						"documentTypeId", reader), 
				documentNumber = documentNumber ?: throw missingProperty("documentNumber",
						"documentNumber", reader), 
				documentExpiration = documentExpiration ?: throw missingProperty("documentExpiration",
						"documentExpiration", reader)
				)
	}
	
	override fun toJson(writer: JsonWriter, value: OnboardingFlow.State.AlternativeCustomerInformation?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("name")
		stringAdapter.toJson(writer, value.name)
		writer.name("surname")
		stringAdapter.toJson(writer, value.surname)
		writer.name("nationalityId")
		stringAdapter.toJson(writer, value.nationalityId)
		writer.name("birthNumber")
		nullableStringAdapter.toJson(writer, value.birthNumber)
		writer.name("birthDate")
		nullableStringAdapter.toJson(writer, value.birthDate)
		writer.name("documentTypeId")
		documentTypeIdAdapter.toJson(writer, value.documentTypeId)
		writer.name("documentNumber")
		stringAdapter.toJson(writer, value.documentNumber)
		writer.name("documentExpiration")
		stringAdapter.toJson(writer, value.documentExpiration)
		writer.endObject()
	}
	
	override fun toString() : String {
		return buildString(76) { append("GeneratedJsonAdapter(").append("OnboardingFlow.State" +
						".AlternativeCustomerInformation").append(')') }
	}
}
