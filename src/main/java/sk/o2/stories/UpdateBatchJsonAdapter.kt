/*
 * Converts UpdateBatch to and from a JSON object with two required keys: "stories", an ApiStory
 * array, and "validFrom", a nested object read by the UpdateBatch.ValidFrom adapter. Keys may
 * arrive in any order, and fromJson fills two nullable locals while it scans. If a key repeats,
 * the last value wins. toJson always writes "stories" before "validFrom".
 */
package sk.o2.stories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class UpdateBatchJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateBatch>() {
  private val options: JsonReader.Options = JsonReader.Options.of("stories", "validFrom")

  private val storiesAdapter: JsonAdapter<List<ApiStory>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ApiStory::class.java), emptySet(), "stories")

  private val validFromAdapter: JsonAdapter<UpdateBatch.ValidFrom> =
      moshi.adapter(UpdateBatch.ValidFrom::class.java, emptySet(), "validFrom")

  public override fun fromJson(reader: JsonReader): UpdateBatch {
    reader.beginObject()
    var stories: List<ApiStory>? = null
    var validFrom: UpdateBatch.ValidFrom? = null
    while (reader.hasNext()) {
      // Indexes follow the order in options: 0 is "stories", 1 is "validFrom" and -1 is any other
      // key. Reordering the names in options means renumbering these branches.
      when (reader.selectName(options)) {
        0 -> {
          stories = storiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stories", "stories",
              reader)
        }
        1 -> {
          // A JSON null for "validFrom" ends in an exception naming that key, instead of leaving
          // the local null.
          validFrom = validFromAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validFrom",
              "validFrom", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked in this order, so when both keys are absent the error names "stories".
    if (stories == null) {
      throw Util.missingProperty("stories", "stories", reader)
    }
    if (validFrom == null) {
      throw Util.missingProperty("validFrom", "validFrom", reader)
    }
    return UpdateBatch(
        stories = stories,
        validFrom = validFrom,
    )
  }

  public override fun toJson(writer: JsonWriter, value: UpdateBatch?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stories")
    storiesAdapter.toJson(writer, value.stories)
    writer.name("validFrom")
    // The nested ValidFrom object is written by its own adapter as a JSON object inside this one.
    validFromAdapter.toJson(writer, value.validFrom)
    writer.endObject()
  }

  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("UpdateBatch").append(')')
    }
}
