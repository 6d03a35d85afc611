/*
 * Converts CallMeBackRequest to and from a JSON object with the keys msisdn, screenName and group.
 * fromJson stores each matched key in a local variable. It builds the object only after endObject
 * succeeds. toJson writes all three keys in a fixed order. Only msisdn is required.
 */
package sk.o2.radost.onboarding.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CallMeBackRequestJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<CallMeBackRequest>() {
	/**
	 * selectName returns a key's position in this list, so the when branches 0 to 2 must keep the
	 * same order.
	 */
	private val options: Options = Options.of("msisdn", "screenName", "group")

	private val msisdnAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"msisdn")

	/**
	 * Serves both screenName and group, because the two share the nullable String type.
	 */
	private val screenNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "screenName")

	public override fun fromJson(reader: JsonReader): CallMeBackRequest {
		var msisdn: String? = null
		var screenName: String? = null
		var group: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A repeated key overwrites the earlier value, so {"msisdn":"a","msisdn":"b"}
				// yields "b".
				0 -> msisdn = msisdnAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msisdn",
						"msisdn", reader)

				1 -> screenName = screenNameAdapter.fromJson(reader)

				2 -> group = screenNameAdapter.fromJson(reader)

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// An input without msisdn, such as {"group":"g"}, fails here with missingProperty. An
		// absent screenName or group simply stays null.
		return CallMeBackRequest(
			msisdn = msisdn ?: throw Util.missingProperty("msisdn", "msisdn", reader),
			screenName = screenName,
			group = group,
		)
	}

	public override fun toJson(writer: JsonWriter, value_: CallMeBackRequest?): Unit {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("msisdn")
		msisdnAdapter.toJson(writer, value_.msisdn)
		writer.name("screenName")
		screenNameAdapter.toJson(writer, value_.screenName)
		writer.name("group")
		screenNameAdapter.toJson(writer, value_.group)
		writer.endObject()
	}

	public override fun toString(): String = buildString(40) {
			append("GeneratedJsonAdapter(").append("CallMeBackRequest").append(')') }
}
