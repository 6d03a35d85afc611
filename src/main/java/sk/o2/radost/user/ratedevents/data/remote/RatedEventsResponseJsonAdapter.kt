/*
 * Converts the outer rated-events response object into RatedEventsResponse and back. The only
 * recognised key, ratedEvents, fills the wrapper property. The key is optional, so an absent key
 * or a JSON null leaves wrapper null, and any other keys are skipped. The class is internal, so
 * only code in its own module can construct it.
 */
package sk.o2.radost.user.ratedevents.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RatedEventsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RatedEventsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ratedEvents")

  private val nullableRatedEventsWrapperAdapter: JsonAdapter<RatedEventsWrapper?> =
      moshi.adapter<RatedEventsWrapper?>(RatedEventsWrapper::class.java, emptySet(), "wrapper")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): RatedEventsResponse {
    var wrapper: RatedEventsWrapper? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The nested object is decoded by whatever adapter Moshi returns for RatedEventsWrapper,
        // and there is no null check here.
        0 -> wrapper = nullableRatedEventsWrapperAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RatedEventsResponse(
        wrapper = wrapper
    )
  }

  override fun toJson(writer: JsonWriter, value_: RatedEventsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ratedEvents")
    nullableRatedEventsWrapperAdapter.toJson(writer, value_.wrapper)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RatedEventsResponse").append(')') }
}
