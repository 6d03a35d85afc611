/*
 * Converts PrefsProduct.Options.Item to and from a JSON object with id, name, longName and
 * autoResetCount, all of them required. fromJson collects values by key in any order and throws
 * unexpectedNull on an explicit null. If a key never appeared, it throws missingProperty after the
 * object ends. toJson writes the four fields in a fixed order.
 */
package sk.o2.servicedetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PrefsProduct_Options_ItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PrefsProduct.Options.Item>() {
  /**
   * selectName returns a key's index in this list, and the when branches in fromJson rely on that
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "longName",
      "autoResetCount")

  /**
   * Used for id, name and longName alike, since all three are non-null strings.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Any null this returns is turned into unexpectedNull at the call site, so autoResetCount never
   * falls back to a default.
   */
  private val autoResetCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "autoResetCount")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("PrefsProduct.Options.Item").append(')') }

  public override fun fromJson(reader: JsonReader): PrefsProduct.Options.Item {
    var id: String? = null
    var name: String? = null
    var longName: String? = null
    // Boxed so that a key never seen can be told apart from a real 0.
    var autoResetCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = idAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> longName = idAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("longName", "longName", reader)
        3 -> autoResetCount = autoResetCountAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("autoResetCount", "autoResetCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"a","name":"b","longName":"c"} ends with autoResetCount still null, so
    // missingProperty names autoResetCount.
    return PrefsProduct.Options.Item(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        longName = longName ?: throw Util.missingProperty("longName", "longName", reader),
        autoResetCount = autoResetCount ?: throw Util.missingProperty("autoResetCount",
            "autoResetCount", reader)
    )
  }

  /**
   * Null input throws; wrap the adapter with nullSafe() for nullable values.
   */
  public override fun toJson(writer: JsonWriter, value_: PrefsProduct.Options.Item?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    idAdapter.toJson(writer, value_.name)
    writer.name("longName")
    idAdapter.toJson(writer, value_.longName)
    writer.name("autoResetCount")
    autoResetCountAdapter.toJson(writer, value_.autoResetCount)
    writer.endObject()
  }
}
