/*
 * Converts one payment method object between JSON and ApiPaymentMethod, where the JSON keys
 * paymentMethodType and iconURL map to the properties type and iconUrl. Reading fills five local
 * variables by selectName index, then checks that id, name, type and iconUrl were set, leaving
 * cardUse optional. Writing emits all five keys in a fixed order. nameAdapter serves every
 * required string field, while cardUse has its own adapter.
 */
package sk.o2.payment.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ApiPaymentMethodJsonAdapter(moshi: Moshi) : JsonAdapter<ApiPaymentMethod>() {
  /**
   * Indices 0 to 4 follow this order: id, name, paymentMethodType, iconURL and cardUse.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "paymentMethodType",
      "iconURL", "cardUse")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val cardUseAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "cardUse")

  /**
   * For example, {"id": 3, "name": "n", "paymentMethodType": "t", "iconURL": "u"} yields a null
   * cardUse. Dropping iconURL throws for iconUrl after the loop, and a null name throws inside its
   * branch.
   */
  public override fun fromJson(reader: JsonReader): ApiPaymentMethod {
    reader.beginObject()
    var id: Long? = null
    var name: String? = null
    var type: String? = null
    var iconUrl: String? = null
    var cardUse: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> id = this.idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = this.nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)

        2 -> type = this.nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "paymentMethodType", reader)

        3 -> iconUrl = this.nameAdapter.fromJson(reader) ?:
        throw Util.unexpectedNull("iconUrl", "iconURL", reader)

        // cardUse has no null guard, so a JSON null or a missing key leaves it null.
        4 -> cardUse = this.cardUseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in argument order, so when several are missing the first one
    // reported is id, then name, type and iconUrl.
    return ApiPaymentMethod(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        type = type ?: throw Util.missingProperty("type", "paymentMethodType", reader),
        iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "iconURL", reader),
        cardUse = cardUse)
  }

  public override fun toJson(writer: JsonWriter, value_: ApiPaymentMethod?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.idAdapter.toJson(writer, value_.id)
    writer.name("name")
    this.nameAdapter.toJson(writer, value_.name)
    writer.name("paymentMethodType")
    this.nameAdapter.toJson(writer, value_.type)
    writer.name("iconURL")
    this.nameAdapter.toJson(writer, value_.iconUrl)
    writer.name("cardUse")
    this.cardUseAdapter.toJson(writer, value_.cardUse)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ApiPaymentMethod)"
}
