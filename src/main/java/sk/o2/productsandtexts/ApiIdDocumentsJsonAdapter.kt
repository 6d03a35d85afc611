/*
 * Converts ApiIdDocuments to and from JSON with Moshi's streaming reader and writer. Reading walks
 * the object once, matches each key against a fixed name table, and decodes every value with one
 * shared list adapter. The object is built only after the closing brace. Writing emits the three
 * keys in a fixed order.
 */
package sk.o2.productsandtexts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ApiIdDocumentsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiIdDocuments>() {
  /**
   * selectName returns 0, 1 or 2 by position in this list, and the when branches in fromJson
   * depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("skIDCards", "skAlternativeIDs",
      "otherIDs")

  /**
   * One adapter serves all three fields, so they must keep the same element type.
   */
  private val listAdapter: JsonAdapter<List<Map<String, String>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)),
      emptySet(), "skDefault")

  public override fun fromJson(reader: JsonReader): ApiIdDocuments {
    var skDefault: List<Map<String, String>>? = null
    var skAlternative: List<Map<String, String>>? = null
    var other: List<Map<String, String>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, while a missing key is caught after the loop; a
        // repeated key keeps its last value.
        0 -> skDefault = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skDefault",
            "skIDCards", reader)
        1 -> skAlternative = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skAlternative",
            "skAlternativeIDs", reader)
        2 -> other = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("other", "otherIDs",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiIdDocuments(
        skDefault = skDefault ?: throw Util.missingProperty("skDefault", "skIDCards", reader),
        skAlternative = skAlternative ?: throw Util.missingProperty("skAlternative",
            "skAlternativeIDs", reader),
        other = other ?: throw Util.missingProperty("other", "otherIDs", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ApiIdDocuments?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("skIDCards")
    listAdapter.toJson(writer, value.skDefault)
    writer.name("skAlternativeIDs")
    listAdapter.toJson(writer, value.skAlternative)
    writer.name("otherIDs")
    listAdapter.toJson(writer, value.other)
    writer.endObject()
  }

  /**
   * The capacity 36 equals the text length: 21 for the prefix, 14 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ApiIdDocuments").append(')') }
}
