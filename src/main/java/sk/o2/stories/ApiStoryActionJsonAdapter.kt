/*
 * Reads and writes ApiStoryAction by its "type" key: "DEEPLINK" gives ApiDeeplinkStoryAction and
 * "OPEN_BROWSER" gives ApiBrowserStoryAction, and each is parsed by the adapter that the given
 * Moshi holds for that class. No default subtype is set, so any other label fails to read.
 */
package sk.o2.stories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class ApiStoryActionJsonAdapter(moshi: Moshi) : JsonAdapter<ApiStoryAction>() {
  private val actionAdapter = PolymorphicJsonAdapterFactory.of(ApiStoryAction::class.java, "type")
      .withSubtype(ApiDeeplinkStoryAction::class.java, "DEEPLINK")
      .withSubtype(ApiBrowserStoryAction::class.java, "OPEN_BROWSER")
      .create(ApiStoryAction::class.java, emptySet(), moshi) as JsonAdapter<ApiStoryAction>

  override fun fromJson(reader: JsonReader): ApiStoryAction? = actionAdapter.fromJson(reader)

  override fun toJson(writer: JsonWriter, value: ApiStoryAction?) {
    // The label written is the one registered for the runtime class of value.
    actionAdapter.toJson(writer, value)
  }
}
