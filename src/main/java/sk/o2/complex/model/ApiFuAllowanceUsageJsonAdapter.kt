/*
 * Converts between a JSON object and ApiFuAllowanceUsage in both directions. fromJson walks the
 * object key by key and matches each key to a position in a fixed name table. It holds each value
 * in a local variable and builds the object only after the closing brace, so totalFU is the single
 * property that must be present and non-null. toJson writes all 23 keys back in the same order as
 * the table. The four adapters are looked up once from the Moshi instance when the adapter is
 * built, and every call shares them.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiFuAllowanceUsageJsonAdapter(moshi: Moshi) : JsonAdapter<ApiFuAllowanceUsage>() {
  /**
   * selectName returns a key's position in this table, so the when branches in fromJson must
   * follow the same order. For example, "utilizedFU" sits at position 3 and is handled by branch
   * 3. Inserting a key anywhere but the end shifts every later branch.
   */
  private val options =
    JsonReader.Options.of(
      "type",
      "totalFU",
      "totalFUUnit",
      "utilizedFU",
      "utilizedFUUnit",
      "remainingFU",
      "remainingFUUnit",
      "rolledOverFU",
      "rolledOverFUUnit",
      "initialRolledoverFU",
      "initialRolledoverFUUnit",
      "totalEUFU",
      "totalEUFUUnit",
      "utilizedEUFU",
      "utilizedEUFUUnit",
      "remainingEUFU",
      "remainingEUFUUnit",
      "totalBonusFU",
      "totalBonusFUUnit",
      "remainingBonusFU",
      "remainingBonusFUUnit",
      "validTo",
      "resetCount"
    )

  /**
   * One string adapter serves every string property: type, the eleven unit keys and validTo. All
   * of them stay nullable in fromJson, so a key that never appears leaves its field null.
   */
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "type")

  /**
   * Looked up for the primitive double type and used only for totalFU, the one number the object
   * cannot do without.
   */
  private val doubleAdapter = moshi.adapter<Double>(Double::class.javaPrimitiveType, emptySet(),
      "totalFU")

  /**
   * Looked up for the boxed Double, so the other ten amounts may be absent or JSON null and come
   * back as null instead of failing.
   */
  private val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType,
      emptySet(), "utilizedFU")

  /**
   * Boxed Int for the same reason, so resetCount may be null.
   */
  private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
      "resetCount")

  /**
   * Reads exactly one JSON object. If a key appears twice, the later value overwrites the earlier
   * one, so the last one wins.
   */
  override fun fromJson(reader: JsonReader): ApiFuAllowanceUsage {
    var type: String? = null
    var totalFU: Double? = null
    var totalFUUnit: String? = null
    var utilizedFU: Double? = null
    var utilizedFUUnit: String? = null
    var remainingFU: Double? = null
    var remainingFUUnit: String? = null
    var rolledOverFU: Double? = null
    var rolledOverFUUnit: String? = null
    var initialRolledoverFU: Double? = null
    var initialRolledoverFUUnit: String? = null
    var totalEUFU: Double? = null
    var totalEUFUUnit: String? = null
    var utilizedEUFU: Double? = null
    var utilizedEUFUUnit: String? = null
    var remainingEUFU: Double? = null
    var remainingEUFUUnit: String? = null
    var totalBonusFU: Double? = null
    var totalBonusFUUnit: String? = null
    var remainingBonusFU: Double? = null
    var remainingBonusFUUnit: String? = null
    var validTo: String? = null
    var resetCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader)
        // An explicit null for totalFU is rejected here, while reading, with an error naming both
        // the property and the key. A totalFU that is simply absent is caught only when the object
        // is built.
        1 -> totalFU = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("totalFU", "totalFU", reader)
        2 -> totalFUUnit = stringAdapter.fromJson(reader)
        3 -> utilizedFU = nullableDoubleAdapter.fromJson(reader)
        4 -> utilizedFUUnit = stringAdapter.fromJson(reader)
        5 -> remainingFU = nullableDoubleAdapter.fromJson(reader)
        6 -> remainingFUUnit = stringAdapter.fromJson(reader)
        7 -> rolledOverFU = nullableDoubleAdapter.fromJson(reader)
        8 -> rolledOverFUUnit = stringAdapter.fromJson(reader)
        9 -> initialRolledoverFU = nullableDoubleAdapter.fromJson(reader)
        10 -> initialRolledoverFUUnit = stringAdapter.fromJson(reader)
        11 -> totalEUFU = nullableDoubleAdapter.fromJson(reader)
        12 -> totalEUFUUnit = stringAdapter.fromJson(reader)
        13 -> utilizedEUFU = nullableDoubleAdapter.fromJson(reader)
        14 -> utilizedEUFUUnit = stringAdapter.fromJson(reader)
        15 -> remainingEUFU = nullableDoubleAdapter.fromJson(reader)
        16 -> remainingEUFUUnit = stringAdapter.fromJson(reader)
        17 -> totalBonusFU = nullableDoubleAdapter.fromJson(reader)
        18 -> totalBonusFUUnit = stringAdapter.fromJson(reader)
        19 -> remainingBonusFU = nullableDoubleAdapter.fromJson(reader)
        20 -> remainingBonusFUUnit = stringAdapter.fromJson(reader)
        21 -> validTo = stringAdapter.fromJson(reader)
        22 -> resetCount = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value pending. skipValue consumes it, even a nested
          // object or array, so the next hasNext lands on the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs after endObject, so a missing totalFU is reported only once the whole object has been
    // consumed. Every other property passes through exactly as read, possibly null.
    return ApiFuAllowanceUsage(
        type = type,
        totalFU = totalFU ?: throw Util.missingProperty("totalFU", "totalFU", reader),
        totalFUUnit = totalFUUnit,
        utilizedFU = utilizedFU,
        utilizedFUUnit = utilizedFUUnit,
        remainingFU = remainingFU,
        remainingFUUnit = remainingFUUnit,
        rolledOverFU = rolledOverFU,
        rolledOverFUUnit = rolledOverFUUnit,
        initialRolledoverFU = initialRolledoverFU,
        initialRolledoverFUUnit = initialRolledoverFUUnit,
        totalEUFU = totalEUFU,
        totalEUFUUnit = totalEUFUUnit,
        utilizedEUFU = utilizedEUFU,
        utilizedEUFUUnit = utilizedEUFUUnit,
        remainingEUFU = remainingEUFU,
        remainingEUFUUnit = remainingEUFUUnit,
        totalBonusFU = totalBonusFU,
        totalBonusFUUnit = totalBonusFUUnit,
        remainingBonusFU = remainingBonusFU,
        remainingBonusFUUnit = remainingBonusFUUnit,
        validTo = validTo,
        resetCount = resetCount
    )
  }

  /**
   * Writes each property name and hands its value, null or not, to the matching adapter, in table
   * order. A null top-level value is refused outright, so callers that need null output must wrap
   * this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ApiFuAllowanceUsage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("totalFU")
    doubleAdapter.toJson(writer, value_.totalFU)
    writer.name("totalFUUnit")
    stringAdapter.toJson(writer, value_.totalFUUnit)
    writer.name("utilizedFU")
    nullableDoubleAdapter.toJson(writer, value_.utilizedFU)
    writer.name("utilizedFUUnit")
    stringAdapter.toJson(writer, value_.utilizedFUUnit)
    writer.name("remainingFU")
    nullableDoubleAdapter.toJson(writer, value_.remainingFU)
    writer.name("remainingFUUnit")
    stringAdapter.toJson(writer, value_.remainingFUUnit)
    writer.name("rolledOverFU")
    nullableDoubleAdapter.toJson(writer, value_.rolledOverFU)
    writer.name("rolledOverFUUnit")
    stringAdapter.toJson(writer, value_.rolledOverFUUnit)
    writer.name("initialRolledoverFU")
    nullableDoubleAdapter.toJson(writer, value_.initialRolledoverFU)
    writer.name("initialRolledoverFUUnit")
    stringAdapter.toJson(writer, value_.initialRolledoverFUUnit)
    writer.name("totalEUFU")
    nullableDoubleAdapter.toJson(writer, value_.totalEUFU)
    writer.name("totalEUFUUnit")
    stringAdapter.toJson(writer, value_.totalEUFUUnit)
    writer.name("utilizedEUFU")
    nullableDoubleAdapter.toJson(writer, value_.utilizedEUFU)
    writer.name("utilizedEUFUUnit")
    stringAdapter.toJson(writer, value_.utilizedEUFUUnit)
    writer.name("remainingEUFU")
    nullableDoubleAdapter.toJson(writer, value_.remainingEUFU)
    writer.name("remainingEUFUUnit")
    stringAdapter.toJson(writer, value_.remainingEUFUUnit)
    writer.name("totalBonusFU")
    nullableDoubleAdapter.toJson(writer, value_.totalBonusFU)
    writer.name("totalBonusFUUnit")
    stringAdapter.toJson(writer, value_.totalBonusFUUnit)
    writer.name("remainingBonusFU")
    nullableDoubleAdapter.toJson(writer, value_.remainingBonusFU)
    writer.name("remainingBonusFUUnit")
    stringAdapter.toJson(writer, value_.remainingBonusFUUnit)
    writer.name("validTo")
    stringAdapter.toJson(writer, value_.validTo)
    writer.name("resetCount")
    nullableIntAdapter.toJson(writer, value_.resetCount)
    writer.endObject()
  }

  /**
   * Yields "GeneratedJsonAdapter(ApiFuAllowanceUsage)". The 57 is only the builder's starting
   * capacity, not a length limit.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter").append('(').append("ApiFuAllowanceUsage").append(')') }
}
