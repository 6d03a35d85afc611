/*
 * Converts a tariff object to and from ApiTariff, mapping tariffId to id and tariffName to name.
 * id and status are required strings, while name is optional.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ApiTariffJsonAdapter(moshi: Moshi) : JsonAdapter<ApiTariff>() {
  private val options = JsonReader.Options.of("tariffId", "tariffName", "status")
  /**
   * Also reads and writes status, so changing this adapter changes how both id and status are
   * handled.
   */
  private val tariffIdAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
  /**
   * A separate nullable adapter lets tariffName be null or absent without failing.
   */
  private val tariffNameAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "name")
  override fun toString(): String = "GeneratedJsonAdapter(${"ApiTariff"})"
  override fun fromJson(reader: JsonReader): ApiTariff {
    var id: String? = null
    var status: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = tariffIdAdapter.fromJson(reader)
            ?: throw unexpectedNull("id", "tariffId", reader)
        }
        1 -> {
          name = tariffNameAdapter.fromJson(reader)
        }
        2 -> {
          // status reuses the id adapter and gets the same non-null check.
          status = tariffIdAdapter.fromJson(reader)
            ?: throw unexpectedNull("status", "status", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Constructor order is id, name, status, which differs from the key order in options.
    return ApiTariff(id ?: throw missingProperty("id", "tariffId", reader), name, status ?: throw missingProperty("status", "status", reader))
  }

  override fun toJson(writer: JsonWriter, value_: ApiTariff?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tariffId")
    tariffIdAdapter.toJson(writer, value_.id)
    writer.name("tariffName")
    tariffNameAdapter.toJson(writer, value_.name)
    writer.name("status")
    tariffIdAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
