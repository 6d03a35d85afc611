/*
 * Converts ApiNboStory, the NBO story subtype, to and from JSON. The object has required url and
 * mediaType strings and an optional action carried under the key "promotionAction", which fills
 * the nboAction property. The action is parsed by the adapter Moshi holds for ApiNboStoryAction;
 * in this package, ApiNboStoryActionJsonAdapter picks the concrete action from the action's "type"
 * key.
 */
package sk.o2.stories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiNboStoryJsonAdapter(moshi: Moshi) : JsonAdapter<ApiNboStory>() {
  /**
   * Index 2 reads the JSON key "promotionAction" into nboAction, and toJson writes the same key,
   * so a round trip keeps the action.
   */
  private val options = JsonReader.Options.of("url", "mediaType", "promotionAction")
  private val urlAdapter = moshi.adapter<String>(String::class.java, emptySet(), "url")
  /**
   * The string "nboAction" passed here is the property name, not a JSON key.
   */
  private val nboActionAdapter = moshi.adapter<ApiNboStoryAction>(ApiNboStoryAction::class.java, emptySet(), "nboAction")

  override fun fromJson(reader: JsonReader): ApiNboStory {
    var url: String? = null
    var mediaType: String? = null
    var nboAction: ApiNboStoryAction? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        1 -> mediaType = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaType", "mediaType", reader)
        // A missing key and a JSON null both give a story without an action.
        2 -> nboAction = nboActionAdapter.fromJson(reader) // nboAction is nullable
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The story's own "type" label is dropped here when the polymorphic story adapter
          // forwards the whole object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiNboStory(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        mediaType = mediaType ?: throw Util.missingProperty("mediaType", "mediaType", reader),
        nboAction = nboAction
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiNboStory?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    urlAdapter.toJson(writer, value.url)
    writer.name("mediaType")
    urlAdapter.toJson(writer, value.mediaType)
    writer.name("promotionAction")
    // A null nboAction is passed to the adapter as is.
    nboActionAdapter.toJson(writer, value.nboAction)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ApiNboStory)"
}
