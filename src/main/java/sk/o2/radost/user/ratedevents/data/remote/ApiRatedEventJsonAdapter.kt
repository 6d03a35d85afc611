/*
 * Converts one rated event between its JSON object and ApiRatedEvent. Five JSON names map to
 * differently named properties: eventId to id, eventType to type, eventTypeDescription to
 * description, priceAfterWithVAT to price and eventTime to timestamp. Of these five, all but
 * description are required and non-null. The other seven fields may be absent or null, and then
 * they stay null. fromJson gathers values into locals and builds the object after endObject, and
 * toJson writes all eleven names in the options order.
 */
package sk.o2.radost.user.ratedevents.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiRatedEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiRatedEvent>() {
  /**
   * There are eleven names, indexed 0 to 10, and the when branches in fromJson rely on this exact
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eventId", "eventType",
      "eventTypeDescription", "priceAfterWithVAT", "eventTime", "source", "directionDescription",
      "bNumber", "duration", "volume", "occ")

  /**
   * This non-null String adapter is shared by the required id, type and timestamp fields, so a
   * JSON null for any of them throws unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "description")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "price")

  /**
   * javaObjectType requests the boxed Long, whose adapter accepts a JSON null; duration and volume
   * share this adapter.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "duration")

  /**
   * This is the same boxed lookup for Boolean, so occ can be true, false or null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "occ")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): ApiRatedEvent {
    var id: String? = null
    var type: String? = null
    var description: String? = null
    var price: Double? = null
    var timestamp: String? = null
    var source: String? = null
    var directionDescription: String? = null
    var bNumber: String? = null
    var duration: Long? = null
    var volume: Long? = null
    var occ: Boolean? = null
    // Example: {"eventId":"1","eventType":"SMS","priceAfterWithVAT":0.5,"eventTime":"t","extra":2}
    // sets id, type, timestamp and a price of 0.5, takes the -1 branch for extra, and leaves the
    // seven optional locals null.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "eventId",
            reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "eventType",
            reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
            "priceAfterWithVAT", reader)
        4 -> timestamp = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("timestamp", "eventTime", reader)
        5 -> source = nullableStringAdapter.fromJson(reader)
        6 -> directionDescription = nullableStringAdapter.fromJson(reader)
        7 -> bNumber = nullableStringAdapter.fromJson(reader)
        8 -> duration = nullableLongAdapter.fromJson(reader)
        9 -> volume = nullableLongAdapter.fromJson(reader)
        10 -> occ = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required local that is still null here means its key never appeared, which missingProperty
    // reports; optional locals pass through as null.
    return ApiRatedEvent(
        id = id ?: throw Util.missingProperty("id", "eventId", reader),
        type = type ?: throw Util.missingProperty("type", "eventType", reader),
        description = description,
        price = price ?: throw Util.missingProperty("price", "priceAfterWithVAT", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "eventTime", reader),
        source = source,
        directionDescription = directionDescription,
        bNumber = bNumber,
        duration = duration,
        volume = volume,
        occ = occ
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiRatedEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eventId")
    stringAdapter.toJson(writer, value_.id)
    writer.name("eventType")
    stringAdapter.toJson(writer, value_.type)
    writer.name("eventTypeDescription")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("priceAfterWithVAT")
    // price is written as a JSON number through the Double adapter.
    doubleAdapter.toJson(writer, value_.price)
    writer.name("eventTime")
    stringAdapter.toJson(writer, value_.timestamp)
    writer.name("source")
    nullableStringAdapter.toJson(writer, value_.source)
    writer.name("directionDescription")
    nullableStringAdapter.toJson(writer, value_.directionDescription)
    writer.name("bNumber")
    nullableStringAdapter.toJson(writer, value_.bNumber)
    writer.name("duration")
    nullableLongAdapter.toJson(writer, value_.duration)
    writer.name("volume")
    nullableLongAdapter.toJson(writer, value_.volume)
    writer.name("occ")
    nullableBooleanAdapter.toJson(writer, value_.occ)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ApiRatedEvent").append(')') }
}
