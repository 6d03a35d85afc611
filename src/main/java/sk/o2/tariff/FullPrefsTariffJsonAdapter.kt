/*
 * Converts FullPrefsTariff to and from a JSON object with eight required keys. A single String
 * adapter from Moshi serves id, title, color, dataQuantity, voiceQuantity and euRoamingAllowance.
 * price uses a Double adapter and period uses an Int adapter. fromJson reads the keys in any order
 * into nullable locals and skips unknown keys, then checks presence field by field before building
 * the tariff. toJson writes all eight keys in the declared order.
 */
package sk.o2.tariff

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FullPrefsTariffJsonAdapter(moshi: Moshi) : JsonAdapter<FullPrefsTariff>() {
  /**
   * Each name's position here is the index selectName returns and the branch fromJson takes, for
   * example 0 for id, 3 for price, 4 for period and 7 for euRoamingAllowance. Adding or reordering
   * names requires matching changes in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "color", "price",
      "period", "dataQuantity", "voiceQuantity", "euRoamingAllowance")

  /**
   * Despite its name, this adapter reads and writes every String property, not only id.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val priceAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "price")

  private val periodAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "period")

  public override fun fromJson(reader: JsonReader): FullPrefsTariff {
    reader.beginObject()
    var price: Double? = null
    var period: Int? = null
    var id: String? = null
    var title: String? = null
    var color: String? = null
    var dataQuantity: String? = null
    var voiceQuantity: String? = null
    var euRoamingAllowance: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any key ends in an exception naming that key. A repeated key
          // overwrites the earlier value.
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          title = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        }
        2 -> {
          color = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
        }
        3 -> {
          price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
        }
        4 -> {
          period = periodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("period", "period", reader)
        }
        5 -> {
          dataQuantity = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataQuantity",
              "dataQuantity", reader)
        }
        6 -> {
          voiceQuantity = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voiceQuantity",
              "voiceQuantity", reader)
        }
        7 -> {
          euRoamingAllowance = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("euRoamingAllowance",
              "euRoamingAllowance", reader)
        }
        -1 -> {
          // Keys outside options come here, including the "type" label that PrefsTariffJsonAdapter
          // reads. Skipping the value as well as the name keeps the reader positioned at the next
          // key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after endObject and in property order. So for {"title":"T"} the error names
    // "id", even though seven keys are missing.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    if (title == null) {
      throw Util.missingProperty("title", "title", reader)
    }
    if (color == null) {
      throw Util.missingProperty("color", "color", reader)
    }
    if (price == null) {
      throw Util.missingProperty("price", "price", reader)
    }
    if (period == null) {
      throw Util.missingProperty("period", "period", reader)
    }
    if (dataQuantity == null) {
      throw Util.missingProperty("dataQuantity", "dataQuantity", reader)
    }
    if (voiceQuantity == null) {
      throw Util.missingProperty("voiceQuantity", "voiceQuantity", reader)
    }
    if (euRoamingAllowance == null) {
      throw Util.missingProperty("euRoamingAllowance", "euRoamingAllowance", reader)
    }
    return FullPrefsTariff(
        id = id,
        title = title,
        color = color,
        price = price,
        period = period,
        dataQuantity = dataQuantity,
        voiceQuantity = voiceQuantity,
        euRoamingAllowance = euRoamingAllowance,
    )
  }

  public override fun toJson(writer: JsonWriter, value: FullPrefsTariff?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight keys are written on every call, in the same order as the properties.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("title")
    idAdapter.toJson(writer, value.title)
    writer.name("color")
    idAdapter.toJson(writer, value.color)
    writer.name("price")
    priceAdapter.toJson(writer, value.price)
    writer.name("period")
    periodAdapter.toJson(writer, value.period)
    writer.name("dataQuantity")
    idAdapter.toJson(writer, value.dataQuantity)
    writer.name("voiceQuantity")
    idAdapter.toJson(writer, value.voiceQuantity)
    writer.name("euRoamingAllowance")
    idAdapter.toJson(writer, value.euRoamingAllowance)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("FullPrefsTariff").append(')')
    }
}
