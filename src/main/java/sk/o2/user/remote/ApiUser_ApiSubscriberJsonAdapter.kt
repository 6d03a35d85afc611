/*
 * Reads and writes ApiUser.ApiSubscriber as a JSON object with three required keys:
 * "subscriberId", "subscriberType" and "msisdn". Values gather into nullable locals, and fromJson
 * throws if any of the three is null or absent. Unknown keys are skipped, and toJson always writes
 * all three keys.
 */
package sk.o2.user.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiUser_ApiSubscriberJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiUser.ApiSubscriber>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subscriberId", "subscriberType",
      "msisdn")

  /**
   * Long::class.java is the primitive long type, and this single adapter reads and writes both
   * subscriberId and msisdn.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  override fun fromJson(reader: JsonReader): ApiUser.ApiSubscriber {
    reader.beginObject()
    var subscriberId: Long? = null
    var subscriberType: String? = null
    var msisdn: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error names both the Kotlin property and the JSON key, here id and subscriberId.
        0 -> subscriberId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "subscriberId", reader)
        1 -> subscriberType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "subscriberType", reader)
        2 -> msisdn = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msisdn", "msisdn",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"subscriberId":5,"subscriberType":"T"} leaves msisdn null after the loop, so
    // construction throws missingProperty for msisdn.
    return ApiUser.ApiSubscriber(
        id = subscriberId ?: throw Util.missingProperty("id", "subscriberId", reader),
        type = subscriberType ?: throw Util.missingProperty("type", "subscriberType",
            reader),
        msisdn = msisdn ?: throw Util.missingProperty("msisdn", "msisdn", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiUser.ApiSubscriber?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscriberId")
    longAdapter.toJson(writer, value.id)
    writer.name("subscriberType")
    stringAdapter.toJson(writer, value.type)
    writer.name("msisdn")
    longAdapter.toJson(writer, value.msisdn)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ApiUser.ApiSubscriber)"
}
