/*
 * Converts ApiGeneralStory, the GENERAL story subtype, to and from JSON. The object has required
 * url and mediaType strings and an optional action object. The action is parsed by whatever
 * adapter Moshi holds for ApiStoryAction; in this package, ApiStoryActionJsonAdapter picks the
 * concrete action from the action's own "type" key. Keys may arrive in any order, and the object
 * is built only after the closing brace.
 */
package sk.o2.stories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiGeneralStoryJsonAdapter(moshi: Moshi) : JsonAdapter<ApiGeneralStory>() {
  /**
   * These indexes map 0 to url, 1 to mediaType and 2 to action in the when branches below.
   */
  private val options = JsonReader.Options.of("url", "mediaType", "action")
  private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")
  private val actionAdapter: JsonAdapter<ApiStoryAction> = moshi.adapter(ApiStoryAction::class.java, emptySet(), "action")

  override fun fromJson(reader: JsonReader): ApiGeneralStory {
    var url: String? = null
    var mediaType: String? = null
    var action: ApiStoryAction? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        // mediaType reuses the url String adapter because both are plain strings.
        1 -> mediaType = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaType", "mediaType", reader)
        // A missing key and a JSON null both give a story without an action.
        2 -> action = actionAdapter.fromJson(reader) // action is nullable
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The story's own "type" label is skipped here when the polymorphic story adapter passes
          // the whole object in.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiGeneralStory(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        mediaType = mediaType ?: throw Util.missingProperty("mediaType", "mediaType", reader),
        action = action
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiGeneralStory?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    urlAdapter.toJson(writer, value.url)
    writer.name("mediaType")
    urlAdapter.toJson(writer, value.mediaType)
    writer.name("action")
    // The nested action goes back out through the same adapter that read it, so its type label is
    // written by that adapter.
    actionAdapter.toJson(writer, value.action)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ApiGeneralStory)"
}
