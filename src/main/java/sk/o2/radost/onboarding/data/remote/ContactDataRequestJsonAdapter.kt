/*
 * Converts ContactDataRequest to and from JSON with an optional contactMsisdn and a required
 * contactEmail. Keys are matched by name in any order, and unknown ones are skipped. The object is
 * built only after the closing brace is consumed. toJson writes contactMsisdn, then contactEmail.
 */
package sk.o2.radost.onboarding.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ContactDataRequestJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<ContactDataRequest>() {
	private val options: Options = Options.of("contactMsisdn", "contactEmail")

	/**
	 * Declared nullable, so a JSON null or an absent key leaves contactMsisdn null without error.
	 */
	private val contactMsisdnAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "contactMsisdn")

	private val contactEmailAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "contactEmail")

	public override fun fromJson(reader: JsonReader): ContactDataRequest {
		var contactMsisdn: String? = null
		var contactEmail: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> contactMsisdn = contactMsisdnAdapter.fromJson(reader)

				// Unlike contactMsisdn, a null email is rejected here, so {"contactEmail":null}
				// fails at this key.
				1 -> contactEmail = contactEmailAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("contactEmail", "contactEmail", reader)

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return ContactDataRequest(
			contactMsisdn = contactMsisdn,
			contactEmail = contactEmail ?: throw Util.missingProperty("contactEmail",
					"contactEmail", reader),
		)
	}

	public override fun toJson(writer: JsonWriter, value_: ContactDataRequest?): Unit {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// A null contactMsisdn is written as JSON null or dropped, depending on the writer's
		// serializeNulls setting.
		writer.beginObject()
		writer.name("contactMsisdn")
		contactMsisdnAdapter.toJson(writer, value_.contactMsisdn)
		writer.name("contactEmail")
		contactEmailAdapter.toJson(writer, value_.contactEmail)
		writer.endObject()
	}

	public override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("ContactDataRequest").append(')') }
}
