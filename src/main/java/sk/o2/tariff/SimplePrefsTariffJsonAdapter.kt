/*
 * Converts SimplePrefsTariff to and from a JSON object with required "id" and "title" strings,
 * both read and written through one String adapter. fromJson skips other keys and checks presence
 * after closing the object, reporting "id" first. toJson writes id and then title.
 */
package sk.o2.tariff

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SimplePrefsTariffJsonAdapter(moshi: Moshi) : JsonAdapter<SimplePrefsTariff>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  public override fun fromJson(reader: JsonReader): SimplePrefsTariff {
    reader.beginObject()
    var id: String? = null
    var title: String? = null
    while (reader.hasNext()) {
      // Index 0 is "id" and 1 is "title". Take {"type":"simple","id":"a","title":"b"} read through
      // PrefsTariffJsonAdapter: "type" takes the -1 branch, and the result is SimplePrefsTariff(id
      // = "a", title = "b").
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          title = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    if (title == null) {
      throw Util.missingProperty("title", "title", reader)
    }
    return SimplePrefsTariff(
        id = id,
        title = title,
    )
  }

  public override fun toJson(writer: JsonWriter, value: SimplePrefsTariff?) {
    // Null is rejected here rather than written as JSON null. Wrapping the adapter with nullSafe()
    // deals with null before this method runs.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("title")
    idAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SimplePrefsTariff").append(')')
    }
}
