/*
 * Reads and writes ConfirmSimDeliveryRequest as a one-key JSON object. The key, simSerialNumShort,
 * differs from the Kotlin property simSerialNumber. The value is required: fromJson throws on an
 * explicit null or a missing key, and toJson always emits the single pair.
 */
package sk.o2.radost.onboarding.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ConfirmSimDeliveryRequestJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<ConfirmSimDeliveryRequest>() {
	/**
	 * The key read here must stay equal to the one written in toJson, or a written request would
	 * not read back.
	 */
	private val options: Options = Options.of("simSerialNumShort")

	private val simSerialNumAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "simSerialNumber")

	public override fun fromJson(reader: JsonReader): ConfirmSimDeliveryRequest {
		var simSerialNumber: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> simSerialNumber = simSerialNumAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("simSerialNumber", "simSerialNumShort", reader)

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return ConfirmSimDeliveryRequest(
			simSerialNumber = simSerialNumber ?: throw Util.missingProperty("simSerialNumber",
					"simSerialNumShort", reader),
		)
	}

	public override fun toJson(writer: JsonWriter, value_: ConfirmSimDeliveryRequest?): Unit {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("simSerialNumShort")
		simSerialNumAdapter.toJson(writer, value_.simSerialNumber)
		writer.endObject()
	}

	public override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("ConfirmSimDeliveryRequest").append(')') }
}
