/*
 * Converts a JSON object with a required "serviceTerm" array to a ServiceTermsWrapper and back.
 * fromJson walks the object's keys once and hands the array to a list adapter. It builds the
 * wrapper only after endObject. toJson writes that same single key.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class ServiceTermsWrapperJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServiceTermsWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("serviceTerm")

  /**
   * The parameterized List<ServiceTerm> type makes Moshi return a collection adapter that reads
   * each element through the ServiceTerm adapter.
   */
  private val listAdapter: JsonAdapter<List<ServiceTerm>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ServiceTerm::class.java),
      emptySet(), "serviceTerm")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ServiceTermsWrapper {
    var serviceTerm: List<ServiceTerm>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A literal null fails at once and the error names the reader's path. If the key repeats,
        // the later list overwrites the earlier one.
        0 -> serviceTerm = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceTerm",
            "serviceTerm", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Input without the key, such as {}, throws here and never yields an empty list.
    return ServiceTermsWrapper(
        serviceTerm = serviceTerm ?: throw Util.missingProperty("serviceTerm", "serviceTerm",
            reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: ServiceTermsWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serviceTerm")
    listAdapter.toJson(writer, value_.serviceTerm)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ServiceTermsWrapper").append(')')
    }
}
