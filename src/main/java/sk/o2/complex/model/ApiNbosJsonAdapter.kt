/*
 * Converts between ApiNbos and a JSON object with one key, "productPromotion", whose array becomes
 * nbos. The array is required and may not be null, and any other keys beside it are skipped.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiNbosJsonAdapter(moshi: Moshi) : JsonAdapter<ApiNbos>() {
  private val options = JsonReader.Options.of(
      "productPromotion"
  )

  /**
   * The list adapter handles the surrounding array, and each element goes through the adapter
   * Moshi resolves for ApiNbo.
   */
  private val nbosListAdapter = moshi.adapter<List<ApiNbo>>(Types.newParameterizedType(List::class.java,
      ApiNbo::class.java), emptySet(), "nbos")

  override fun fromJson(reader: JsonReader): ApiNbos {
    var nbos: List<ApiNbo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> nbos = nbosListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nbos",
            "productPromotion", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without "productPromotion", such as {}, gets through the loop and then fails here,
    // after it has been fully read.
    return ApiNbos(
        nbos = nbos ?: throw Util.missingProperty("nbos", "productPromotion", reader)
    )
  }

  /**
   * A null ApiNbos is refused unless the adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ApiNbos?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productPromotion")
    nbosListAdapter.toJson(writer, value_.nbos)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter").append('(').
      append("ApiNbos").append(')') }
}
