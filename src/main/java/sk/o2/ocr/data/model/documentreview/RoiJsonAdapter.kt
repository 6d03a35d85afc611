/*
 * Converts Roi to and from a JSON object of four integers, x, y, width and height, all read and
 * written through one shared Int adapter. Every key is mandatory. A JSON null fails as soon as it
 * is read, but an absent key fails only after the whole object is consumed, because keys may come
 * in any order.
 */
package sk.o2.ocr.data.model.documentreview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RoiJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Roi>() {
  private val options: JsonReader.Options = JsonReader.Options.of("x", "y", "width", "height")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "x")

  public override fun toString(): String = "GeneratedJsonAdapter(${"Roi"})"

  public override fun fromJson(reader: JsonReader): Roi {
    var x: Int? = null
    var y: Int? = null
    var width: Int? = null
    var height: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null from the adapter aborts at once with the exception built by Util.unexpectedNull,
        // which names the field.
        0 -> x = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x", reader)
        1 -> y = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y", reader)
        2 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
            reader)
        3 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that is still null was never seen. For example, {"x":0,"y":0,"width":10} passes the
    // loop but throws through Util.missingProperty for height.
    return Roi(
      x = x ?: throw Util.missingProperty("x", "x", reader),
      y = y ?: throw Util.missingProperty("y", "y", reader),
      width = width ?: throw Util.missingProperty("width", "width", reader),
      height = height ?: throw Util.missingProperty("height", "height", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: Roi?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("x")
    intAdapter.toJson(writer, value.x)
    writer.name("y")
    intAdapter.toJson(writer, value.y)
    writer.name("width")
    intAdapter.toJson(writer, value.width)
    writer.name("height")
    intAdapter.toJson(writer, value.height)
    writer.endObject()
  }
}
