/*
 * Converts InitialBatch to and from a JSON object whose only required key, "stories", holds an
 * array. That array is parsed by a List<ApiStory> adapter built from Moshi. Unknown keys are
 * skipped. The presence check runs after endObject, so the whole object is consumed before any
 * error is raised.
 */
package sk.o2.stories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class InitialBatchJsonAdapter(moshi: Moshi) : JsonAdapter<InitialBatch>() {
  private val options: JsonReader.Options = JsonReader.Options.of("stories")

  /**
   * Types.newParameterizedType keeps ApiStory as the element type, so Moshi's ApiStory adapter
   * reads each element of the array.
   */
  private val storiesAdapter: JsonAdapter<List<ApiStory>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ApiStory::class.java), emptySet(), "stories")

  public override fun fromJson(reader: JsonReader): InitialBatch {
    reader.beginObject()
    var stories: List<ApiStory>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          stories = storiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stories", "stories",
              reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array gives an empty list, which passes this check. Only an absent key fails here,
    // while an explicit null fails earlier inside the loop.
    if (stories == null) {
      throw Util.missingProperty("stories", "stories", reader)
    }
    return InitialBatch(
        stories = stories,
    )
  }

  public override fun toJson(writer: JsonWriter, value: InitialBatch?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stories")
    // The list is written in full as a JSON array under "stories".
    storiesAdapter.toJson(writer, value.stories)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("InitialBatch").append(')')
    }
}
