/*
 * Reads and writes Dummy as a JSON object with one optional "dummy" string. Unlike the other
 * adapters here, neither an absent key nor a JSON null fails: both leave dummy as null.
 */
package sk.o2.radost.onboarding.alternativeflow.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DummyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Dummy>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dummy")

  private val dummyAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "dummy")

  override fun fromJson(reader: JsonReader): Dummy {
    var dummy: String? = null
      reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check, so a JSON null is stored as is, and a repeated key keeps the
        // last value.
        0 -> dummy = dummyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue skips a nested object or array whole, so extra fields of any shape are
          // tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Dummy(
        dummy = dummy
    )
  }

  override fun toJson(writer: JsonWriter, value: Dummy?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dummy")
    dummyAdapter.toJson(writer, value.dummy)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("Dummy").append(')') }
}
