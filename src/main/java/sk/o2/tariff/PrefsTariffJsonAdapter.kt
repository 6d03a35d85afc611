/*
 * Hands all JSON work for PrefsTariff to a polymorphic adapter keyed on "type", where "simple"
 * selects SimplePrefsTariff and "full" selects FullPrefsTariff. On read, the label picks which
 * subtype adapter parses the object. On write, the label for the value's class is emitted together
 * with that subtype's fields.
 */
package sk.o2.tariff

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

public class PrefsTariffJsonAdapter(moshi: Moshi) : JsonAdapter<PrefsTariff>() {
  private val adapter: JsonAdapter<PrefsTariff> =
      PolymorphicJsonAdapterFactory.of(PrefsTariff::class.java,
      "type").withSubtype(SimplePrefsTariff::class.java,
      "simple").withSubtype(FullPrefsTariff::class.java, "full").create(PrefsTariff::class.java,
          emptySet(), moshi) as JsonAdapter<PrefsTariff>

  public override fun fromJson(reader: JsonReader): PrefsTariff? {
    return adapter.fromJson(reader)
  }

  public override fun toJson(writer: JsonWriter, value: PrefsTariff?): Unit = adapter.toJson(writer, value)
}
