/*
 * Converts PrepaidActivationOrderRequest.Approval, a name plus an approved flag, to and from a
 * two-key JSON object. Both fields are required. fromJson rejects an explicit null at its key and
 * an absent key after the closing brace. toJson always writes name, then approved.
 */
package sk.o2.radost.onboarding.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PrepaidActivationOrderRequest_ApprovalJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<PrepaidActivationOrderRequest.Approval>() {
	private val options: Options = Options.of("name", "approved")

	private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"name")

	private val approvedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
			emptySet(), "approved")

	public override fun fromJson(reader: JsonReader): PrepaidActivationOrderRequest.Approval {
		var name: String? = null
		var approved: Boolean? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// The branch number is the key's index in options: 0 for name and 1 for approved.
				0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
						reader)

				1 -> approved = approvedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("approved",
						"approved", reader)

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// Skipping keeps the reader aligned on the next name, and an unknown key such
					// as {"extra":[1,2]} is discarded together with its nested value.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// {"name":"terms"} gets through the loop but fails here on approved.
		// {"approved":true,"name":"terms"} succeeds, since key order is free.
		return PrepaidActivationOrderRequest.Approval(
			name = name ?: throw Util.missingProperty("name", "name", reader),
			approved = approved ?: throw Util.missingProperty("approved", "approved", reader),
		)
	}

	public override fun toJson(writer: JsonWriter, value_: PrepaidActivationOrderRequest.Approval?):
			Unit {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("name")
		nameAdapter.toJson(writer, value_.name)
		writer.name("approved")
		approvedAdapter.toJson(writer, value_.approved)
		writer.endObject()
	}

	public override fun toString(): String = buildString(61) { append("GeneratedJsonAdapter(").append("PrepaidActivationOrderRequest.Approval").append(')') }
}
