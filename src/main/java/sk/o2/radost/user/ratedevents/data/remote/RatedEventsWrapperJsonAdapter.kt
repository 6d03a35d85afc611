/*
 * Converts the object found under ratedEvents into RatedEventsWrapper and back. Its single
 * recognised key, ratedEvent, holds the list of events. The property is nullable, so an absent key
 * or a JSON null gives null rather than an empty list, while an empty array gives an empty list.
 * Other keys are skipped.
 */
package sk.o2.radost.user.ratedevents.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class RatedEventsWrapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RatedEventsWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ratedEvent")

  /**
   * This uses a parameterized List<ApiRatedEvent> type, so the list adapter decodes each element
   * with the ApiRatedEvent adapter that Moshi resolves.
   */
  private val nullableListOfApiRatedEventAdapter: JsonAdapter<List<ApiRatedEvent>?> =
      moshi.adapter<List<ApiRatedEvent>?>(Types.newParameterizedType(List::class.java,
      ApiRatedEvent::class.java), emptySet(), "events")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): RatedEventsWrapper {
    var events: List<ApiRatedEvent>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> events = nullableListOfApiRatedEventAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RatedEventsWrapper(
        events = events
    )
  }

  override fun toJson(writer: JsonWriter, value_: RatedEventsWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ratedEvent")
    // A null events list goes to the writer as a JSON null under ratedEvent.
    nullableListOfApiRatedEventAdapter.toJson(writer, value_.events)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RatedEventsWrapper").append(')') }
}
