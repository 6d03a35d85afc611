/*
 * Converts UpdateBatch.ValidFrom to and from a JSON object with one required integer key,
 * "android". For {"android":5}, fromJson returns ValidFrom(android = 5). Other keys are skipped,
 * and a null value or a missing key ends in an exception. toJson writes only the "android" key.
 */
package sk.o2.stories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateBatch_ValidFromJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateBatch.ValidFrom>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("android")

  private val androidAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "android")

  public override fun fromJson(reader: JsonReader): UpdateBatch.ValidFrom {
    reader.beginObject()
    var android: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          android = androidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("android",
              "android", reader)
        }
        -1 -> {
          // Skipping both the unknown name and its value lets objects carry extra keys without
          // breaking the read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without "android", such as {}, reaches this throw after the reader has already
    // closed the object.
    if (android == null) {
      throw Util.missingProperty("android", "android", reader)
    }
    return UpdateBatch.ValidFrom(
        android = android,
    )
  }

  public override fun toJson(writer: JsonWriter, value: UpdateBatch.ValidFrom?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("android")
    androidAdapter.toJson(writer, value.android)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("UpdateBatch.ValidFrom").append(')')
    }
}
