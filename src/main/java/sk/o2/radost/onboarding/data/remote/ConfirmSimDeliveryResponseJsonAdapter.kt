/*
 * Maps ConfirmSimDeliveryResponse to and from a JSON object carrying one required string, msisdn.
 * fromJson walks every key, keeps msisdn and skips the rest, then builds the response. toJson
 * writes the single pair.
 */
package sk.o2.radost.onboarding.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ConfirmSimDeliveryResponseJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<ConfirmSimDeliveryResponse>() {
	private val options: Options = Options.of("msisdn")

	private val msisdnAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"msisdn")

	public override fun fromJson(reader: JsonReader): ConfirmSimDeliveryResponse {
		var msisdn: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A JSON null is rejected at once with unexpectedNull, before the loop reaches any
				// remaining keys.
				0 -> msisdn = msisdnAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msisdn",
						"msisdn", reader)

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// An object such as {} or {"other":1} reaches this point with msisdn still null and fails
		// with missingProperty.
		return ConfirmSimDeliveryResponse(
			msisdn = msisdn ?: throw Util.missingProperty("msisdn", "msisdn", reader),
		)
	}

	public override fun toJson(writer: JsonWriter, value_: ConfirmSimDeliveryResponse?): Unit {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("msisdn")
		msisdnAdapter.toJson(writer, value_.msisdn)
		writer.endObject()
	}

	public override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").append("ConfirmSimDeliveryResponse").append(')') }
}
