/*
 * Parses OnboardingErrorResponse from a JSON object with an optional statusCode and message, and
 * writes it back. No field is required. fromJson therefore never throws for a missing or null key,
 * only when the reader itself fails.
 */
package sk.o2.radost.onboarding.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class OnboardingErrorResponseJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<OnboardingErrorResponse>() {
	private val options: Options = Options.of("statusCode", "message")

	/**
	 * javaObjectType selects the boxed Integer adapter, which accepts JSON null, instead of the
	 * primitive int one.
	 */
	private val statusCodeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
			emptySet(), "statusCode")

	private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "message")

	public override fun fromJson(reader: JsonReader): OnboardingErrorResponse {
		var statusCode: Int? = null
		var message: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> statusCode = statusCodeAdapter.fromJson(reader)

				1 -> message = messageAdapter.fromJson(reader)

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// For example, {} or {"statusCode":null} yields both fields null.
		// {"statusCode":404,"message":"x","extra":true} keeps 404 and "x" and skips extra.
		return OnboardingErrorResponse(
			statusCode = statusCode,
			message = message,
		)
	}

	public override fun toJson(writer: JsonWriter, value_: OnboardingErrorResponse?): Unit {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("statusCode")
		statusCodeAdapter.toJson(writer, value_.statusCode)
		writer.name("message")
		messageAdapter.toJson(writer, value_.message)
		writer.endObject()
	}

	public override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(").append("OnboardingErrorResponse").append(')') }
}
