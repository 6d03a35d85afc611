/*
 * Converts a bonus slot between its JSON object form and ApiBonusSlot. It uses one options table
 * to match incoming keys, plus three delegate adapters taken from the shared Moshi instance.
 * fromJson gathers each field into a local and builds the object only after the whole JSON object
 * is read, so required fields are checked at the end. toJson writes the same nine keys in a fixed
 * order, so fromJson can read its output back.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ApiBonusSlotJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiBonusSlot>() {
  /**
   * The index of each key here is the branch number in fromJson's when, so adding or reordering a
   * key means changing both. The JSON keys productId, productName and iconURL feed the properties
   * id, name and iconUrl.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "productName",
      "description", "type", "status", "allowedModification", "category", "iconURL", "instanceId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "allowedModification")

  /**
   * Uses the boxed Long type, so an absent or null instanceId stays null instead of failing.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "instanceId")

  public override fun fromJson(reader: JsonReader): ApiBonusSlot {
    var productId: String? = null
    var productName: String? = null
    var description: String? = null
    var type: String? = null
    var status: String? = null
    var allowedModification: String? = null
    var category: String? = null
    var iconUrl: String? = null
    var instanceId: Long? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last occurrence wins. A present key
    // whose value is JSON null fails at once with unexpectedNull, except allowedModification and
    // instanceId.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "productId", reader)
        1 -> productName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "productName", reader)
        2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        4 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        5 -> allowedModification = nullableStringAdapter.fromJson(reader)
        6 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
            "category", reader)
        7 -> iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl",
            "iconURL", reader)
        8 -> instanceId = longAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName is needed because selectName returns -1 without consuming the unmatched name.
          // skipValue then drops the whole value, nested objects included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appeared fail here with missingProperty, checked in argument order. For
    // example, {"productId":"p1"} alone fails on the missing productName.
    return ApiBonusSlot(
        id = productId ?: throw Util.missingProperty("id", "productId", reader),
        name = productName ?: throw Util.missingProperty("name", "productName", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        allowedModification = allowedModification,
        category = category ?: throw Util.missingProperty("category", "category", reader),
        iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "iconURL", reader),
        instanceId = instanceId
    )
  }

  /**
   * Writes every property under its JSON key, including the two nullable ones. Whether a null is
   * emitted or dropped is decided by the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: ApiBonusSlot?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    stringAdapter.toJson(writer, value_.id)
    writer.name("productName")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("allowedModification")
    nullableStringAdapter.toJson(writer, value_.allowedModification)
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("iconURL")
    stringAdapter.toJson(writer, value_.iconUrl)
    writer.name("instanceId")
    longAdapter.toJson(writer, value_.instanceId)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ApiBonusSlot)"
}
