/*
 * Converts InitialAndUpdateStoryBatches to and from a JSON object that must carry both an
 * "initial" and an "update" entry. Each entry is parsed by the adapter Moshi holds for
 * InitialBatch or UpdateBatch. fromJson collects the two entries in any order and builds the
 * object only once both are known. toJson writes "initial" first and then "update".
 */
package sk.o2.stories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InitialAndUpdateStoryBatchesJsonAdapter(moshi: Moshi) : JsonAdapter<InitialAndUpdateStoryBatches>() {
  /**
   * Index 0 selects "initial" and index 1 selects "update"; the when branches below depend on this
   * order.
   */
  private val options = JsonReader.Options.of("initial", "update")
  private val initialAdapter: JsonAdapter<InitialBatch> = moshi.adapter(InitialBatch::class.java, emptySet(), "initial")
  private val updateAdapter: JsonAdapter<UpdateBatch> = moshi.adapter(UpdateBatch::class.java, emptySet(), "update")

  override fun fromJson(reader: JsonReader): InitialAndUpdateStoryBatches {
    var initial: InitialBatch? = null
    var update: UpdateBatch? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either batch fails here, before the rest of the object is read.
        0 -> initial = initialAdapter.fromJson(reader) ?: throw Util.unexpectedNull("initial", "initial", reader)
        1 -> update = updateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("update", "update", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in order. For example, {"initial":{...}} fails naming update, and
    // an empty object {} fails naming initial, because the check for initial runs first.
    return InitialAndUpdateStoryBatches(
        initial = initial ?: throw Util.missingProperty("initial", "initial", reader),
        update = update ?: throw Util.missingProperty("update", "update", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: InitialAndUpdateStoryBatches?) {
    // Only the wrapper itself is rejected when null; both batches are non-null properties.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("initial")
    initialAdapter.toJson(writer, value.initial)
    writer.name("update")
    updateAdapter.toJson(writer, value.update)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(InitialAndUpdateStoryBatches)"
}
