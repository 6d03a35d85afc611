/*
 * Converts PrefsProduct.Options to and from a JSON object holding a description string and an
 * items list. Both are required, so fromJson fails on either a null value or a missing key, and
 * toJson writes both back.
 */
package sk.o2.servicedetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PrefsProduct_OptionsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PrefsProduct.Options>() {
  /**
   * Each key's index in this list matches a when branch: 0 is description and 1 is items.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "items")

  private val descriptionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "description")

  /**
   * Elements are read and written by the PrefsProduct.Options.Item adapter that the Moshi instance
   * provides for this parameterized list type.
   */
  private val itemsAdapter: JsonAdapter<List<PrefsProduct.Options.Item>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PrefsProduct.Options.Item::class.java), emptySet(),
      "items")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PrefsProduct.Options").append(')') }

  public override fun fromJson(reader: JsonReader): PrefsProduct.Options {
    var description: String? = null
    var items: List<PrefsProduct.Options.Item>? = null
    reader.beginObject()
    // Unknown keys are skipped, and a repeated key overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> description = descriptionAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("description", "description", reader)
        1 -> items = itemsAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("items", "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing-key checks run only after endObject, so an object that lacks items is fully consumed
    // before missingProperty is thrown.
    return PrefsProduct.Options(
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  /**
   * Throws on a null value; wrap the adapter with nullSafe() to allow null.
   */
  public override fun toJson(writer: JsonWriter, value_: PrefsProduct.Options?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    descriptionAdapter.toJson(writer, value_.description)
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
