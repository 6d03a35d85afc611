/*
 * Converts an object with a single required string, termId, to and from ServiceTerm, skipping any
 * other key when reading.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ServiceTermJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceTerm>() {
  private val options = JsonReader.Options.of("termId")
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "termId")
  override fun toString(): String = "GeneratedJsonAdapter(${"ServiceTerm"})"
  override fun fromJson(reader: JsonReader): ServiceTerm {
    var termId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null termId fails here, while the object is still being read, whereas an absent
          // termId fails later in the constructor call.
          termId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("termId", "termId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {} reads no keys, so termId stays null and missingProperty throws.
    return ServiceTerm(termId ?: throw missingProperty("termId", "termId", reader))
  }

  /**
   * Writes only the termId key, and a null value throws NullPointerException unless the adapter is
   * wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ServiceTerm?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("termId")
    stringAdapter.toJson(writer, value_.termId)
    writer.endObject()
  }
}
