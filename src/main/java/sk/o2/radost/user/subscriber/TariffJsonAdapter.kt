/*
 * Reads and writes any Tariff by forwarding both directions to a single polymorphic adapter built
 * once in the constructor. That adapter maps the JSON "type" string to a concrete subtype and
 * back.
 */
package sk.o2.radost.user.subscriber

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Delegates to a polymorphic adapter that picks the [Tariff] subtype by the "type" label.
 */
class TariffJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Tariff>() {

    /**
     * The five labels trial, min, mid, data and max each map to one subtype. With no default or
     * fallback configured, an unlisted label fails on reading. The cast is needed because create
     * returns an untyped adapter.
     */
    @Suppress("UNCHECKED_CAST")
    private val tariffAdapter: JsonAdapter<Tariff> =
            PolymorphicJsonAdapterFactory.of(Tariff::class.java, "type")
                    .withSubtype(TrialTariff::class.java, "trial")
                    .withSubtype(MinTariff::class.java, "min")
                    .withSubtype(MidTariff::class.java, "mid")
                    .withSubtype(DataTariff::class.java, "data")
                    .withSubtype(MaxTariff::class.java, "max")
                    .create(Tariff::class.java, emptySet(), moshi) as JsonAdapter<Tariff>

    override fun fromJson(reader: JsonReader): Tariff? {
        return tariffAdapter.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value_: Tariff?) {
        tariffAdapter.toJson(writer, value_)
    }
}
