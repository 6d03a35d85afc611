/*
 * Converts a debt detail between a JSON object and Debt.Detail, and both category and amount are
 * required. Reading matches each name against options and decodes its value with an adapter that
 * is fetched once from Moshi at construction. The result is built only after endObject. Writing
 * emits category, then amount.
 */
package sk.o2.radost.user.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Debt_DetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Debt.Detail>() {
  /**
   * Each name's position in this list is the index that selectName returns in fromJson, so
   * reordering it without also reordering the when branches would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "amount")

  private val categoryAdapter: JsonAdapter<Debt.Detail.Category> =
      moshi.adapter<Debt.Detail.Category>(Debt.Detail.Category::class.java, emptySet(), "category")

  private val amountAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "amount")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): Debt.Detail {
    var category: Debt.Detail.Category? = null
    var amount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A field present with a JSON null fails at once through unexpectedNull, while a field that
      // never appears is caught after the loop through missingProperty; if a name repeats, its
      // last value wins.
      when (reader.selectName(options)) {
        0 -> category = categoryAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("category", "category", reader)
        1 -> amount = amountAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("amount", "amount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Debt.Detail(
        category = category ?: throw Util.missingProperty("category", "category", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Debt.Detail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    categoryAdapter.toJson(writer, value_.category)
    writer.name("amount")
    amountAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("Debt.Detail").append(')') }
}
