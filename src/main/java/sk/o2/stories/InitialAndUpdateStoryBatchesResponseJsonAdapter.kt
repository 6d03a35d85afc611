/*
 * Reads and writes InitialAndUpdateStoryBatchesResponse as a JSON object with one required
 * "batches" key. The value of that key is handed to the InitialAndUpdateStoryBatches adapter that
 * Moshi supplies. fromJson scans every key and keeps the last "batches" value it sees, skipping
 * all other keys. It checks that "batches" was present only after it has closed the object.
 */
package sk.o2.stories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class InitialAndUpdateStoryBatchesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<InitialAndUpdateStoryBatchesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("batches")

  private val batchesAdapter: JsonAdapter<InitialAndUpdateStoryBatches> =
      moshi.adapter(InitialAndUpdateStoryBatches::class.java, emptySet(), "batches")

  public override fun fromJson(reader: JsonReader): InitialAndUpdateStoryBatchesResponse {
    reader.beginObject()
    var batches: InitialAndUpdateStoryBatches? = null
    while (reader.hasNext()) {
      // selectName returns the key's position in options, which is 0 for "batches", or -1 for any
      // other key. For {"batches":{...},"x":1} the key "x" takes the -1 branch. Both its name and
      // its whole value must be skipped there so the reader stays in step.
      when (reader.selectName(options)) {
        0 -> {
          batches = batchesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("batches",
              "batches", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (batches == null) {
      throw Util.missingProperty("batches", "batches", reader)
    }
    return InitialAndUpdateStoryBatchesResponse(
        batches = batches,
    )
  }

  public override fun toJson(writer: JsonWriter, value: InitialAndUpdateStoryBatchesResponse?) {
    if (value == null) {
      // This adapter never writes JSON null itself. Callers that need null output must wrap it
      // with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("batches")
    batchesAdapter.toJson(writer, value.batches)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("InitialAndUpdateStoryBatchesResponse").append(')')
    }
}
