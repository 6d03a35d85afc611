/*
 * Converts ServiceOptions.Item to and from a JSON object with id, name, longName and
 * autoResetCount, all of them required. The id goes through the Moshi adapter for ServiceOptionId,
 * the names through a String adapter and the count through an Int adapter. fromJson rejects
 * explicit nulls at once and missing keys after the object ends. toJson writes the four fields in
 * a fixed order.
 */
package sk.o2.servicedetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import services.ServiceOptionId

public class ServiceOptions_ItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServiceOptions.Item>() {
  /**
   * The when branches in fromJson depend on this order: 0 is id, 1 is name, 2 is longName and 3 is
   * autoResetCount.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "longName",
      "autoResetCount")

  private val idAdapter: JsonAdapter<ServiceOptionId> = moshi.adapter(ServiceOptionId::class.java,
      emptySet(), "id")

  /**
   * Serves both name and longName.
   */
  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val autoResetCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "autoResetCount")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ServiceOptions.Item").append(')') }

  public override fun fromJson(reader: JsonReader): ServiceOptions.Item {
    var id: ServiceOptionId? = null
    var name: String? = null
    var longName: String? = null
    // Stays null until the key is read, so a missing count can be told apart from 0.
    var autoResetCount: Int? = null
    reader.beginObject()
    // Keys may come in any order; unknown ones are skipped, and a repeated key overwrites the
    // earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = nameAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> longName = nameAdapter.fromJson(reader)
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
    // Example: an object with name, longName and autoResetCount but no id reaches here with id
    // still null and fails with missingProperty for id.
    return ServiceOptions.Item(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        longName = longName ?: throw Util.missingProperty("longName", "longName", reader),
        autoResetCount = autoResetCount ?: throw Util.missingProperty("autoResetCount",
            "autoResetCount", reader)
    )
  }

  /**
   * Throws on null input rather than writing a JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: ServiceOptions.Item?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("longName")
    nameAdapter.toJson(writer, value_.longName)
    writer.name("autoResetCount")
    autoResetCountAdapter.toJson(writer, value_.autoResetCount)
    writer.endObject()
  }
}
