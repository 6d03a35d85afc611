/*
 * Reads and writes ApiOption JSON with Moshi's streaming API. fromJson fills five nullable locals
 * as keys arrive in any order and skips unknown keys. Once the object closes, it builds the option
 * and fails if any key never appeared. toJson needs a non-null value and writes the keys in
 * declaration order. Four string fields share one string adapter, and the reset count uses a
 * primitive int adapter.
 */
package sk.o2.productsandtexts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ApiOptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiOption>() {
  /**
   * selectName returns the position in this list, 0 to 4, or -1 for any other key; the when
   * branches below rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("optionId", "optionName",
      "optionLongName", "optionAutoResetCount", "serviceProvider")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "optionId")

  /**
   * With the primitive int type, Moshi rejects a JSON number that has a fraction or lies outside
   * the Int range, instead of truncating it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "optionAutoResetCount")

  public override fun fromJson(reader: JsonReader): ApiOption {
    var optionId: String? = null
    var optionName: String? = null
    var optionLongName: String? = null
    var optionAutoResetCount: Int? = null
    var serviceProvider: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> optionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optionId",
            "optionId", reader)
        1 -> optionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optionName",
            "optionName", reader)
        2 -> optionLongName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optionLongName",
            "optionLongName", reader)
        // A null count is reported as an unexpected null rather than being defaulted to zero.
        3 -> optionAutoResetCount = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("optionAutoResetCount", "optionAutoResetCount", reader)
        4 -> serviceProvider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceProvider",
            "serviceProvider", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local that is still null here means its key never appeared. For example, an object with
    // only optionId and optionName fails on optionLongName first.
    return ApiOption(
        optionId = optionId ?: throw Util.missingProperty("optionId", "optionId", reader),
        optionName = optionName ?: throw Util.missingProperty("optionName", "optionName", reader),
        optionLongName = optionLongName ?: throw Util.missingProperty("optionLongName", "optionLongName",
            reader),
        optionAutoResetCount = optionAutoResetCount ?: throw Util.missingProperty("optionAutoResetCount",
            "optionAutoResetCount", reader),
        serviceProvider = serviceProvider ?: throw Util.missingProperty("serviceProvider",
            "serviceProvider", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ApiOption?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("optionId")
    stringAdapter.toJson(writer, value.optionId)
    writer.name("optionName")
    stringAdapter.toJson(writer, value.optionName)
    writer.name("optionLongName")
    stringAdapter.toJson(writer, value.optionLongName)
    writer.name("optionAutoResetCount")
    intAdapter.toJson(writer, value.optionAutoResetCount)
    writer.name("serviceProvider")
    stringAdapter.toJson(writer, value.serviceProvider)
    writer.endObject()
  }

  /**
   * The capacity 31 is the exact text length: 21 for the prefix, 9 for the class name and 1 for
   * the parenthesis.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ApiOption").append(')') }
}
