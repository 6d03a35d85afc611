/*
 * Converts Suggestion to and from a JSON object holding two nullable Double scores and a nullable
 * String value. All three properties are optional: absent keys and JSON nulls both leave null,
 * unknown keys are skipped, and a repeated key keeps its last value.
 */
package sk.o2.ocr.data.model.documentreview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SuggestionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Suggestion>() {
  private val options: JsonReader.Options = JsonReader.Options.of("jaroWinkler", "levenshtein",
      "value")

  /**
   * One boxed Double adapter serves both jaroWinkler and levenshtein, so a change here affects
   * both scores. The boxed type lets a JSON null come back as null.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
      emptySet(), "jaroWinkler")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "value")

  public override fun toString(): String = "GeneratedJsonAdapter(${"Suggestion"})"

  public override fun fromJson(reader: JsonReader): Suggestion {
    var jaroWinkler: Double? = null
    var levenshtein: Double? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> jaroWinkler = doubleAdapter.fromJson(reader)
        1 -> levenshtein = doubleAdapter.fromJson(reader)
        2 -> value = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Suggestion(
      jaroWinkler = jaroWinkler,
      levenshtein = levenshtein,
      value = value
    )
  }

  /**
   * Output order is fixed as jaroWinkler, levenshtein, value, whatever order the keys were read
   * in. A null Suggestion is rejected unless the adapter is wrapped with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: Suggestion?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("jaroWinkler")
    doubleAdapter.toJson(writer, value.jaroWinkler)
    writer.name("levenshtein")
    doubleAdapter.toJson(writer, value.levenshtein)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
