/*
 * Reads and writes ApiStory by its "type" key, mapping "GENERAL" to ApiGeneralStory and "NBO" to
 * ApiNboStory, and uses the given Moshi for each subtype's fields. A story with any other label,
 * or with no type key, fails to read because no default subtype is set.
 */
package sk.o2.stories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class ApiStoryJsonAdapter(moshi: Moshi) : JsonAdapter<ApiStory>() {
  private val storyAdapter = PolymorphicJsonAdapterFactory.of(ApiStory::class.java, "type")
      .withSubtype(ApiGeneralStory::class.java, "GENERAL")
      .withSubtype(ApiNboStory::class.java, "NBO")
      .create(ApiStory::class.java, emptySet(), moshi) as JsonAdapter<ApiStory>

  override fun fromJson(reader: JsonReader): ApiStory? = storyAdapter.fromJson(reader)

  override fun toJson(writer: JsonWriter, value: ApiStory?) {
    // When writing, the subtype adapter's fields are placed in the same object as the "type"
    // label.
    storyAdapter.toJson(writer, value)
  }
}
