package sk.o2.productsandtexts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Reads and writes ApiTariff by delegating to a polymorphic adapter keyed on the "type" field. A
 * "type" value of "Lite" decodes as ApiSimpleTariff and "Full" decodes as ApiFullTariff. Any other
 * label fails to decode because no default subtype is set.
 */
class ApiTariffJsonAdapter(moshi: Moshi) : JsonAdapter<ApiTariff>() {
    @Suppress("UNCHECKED_CAST")
    private val tariffAdapter: JsonAdapter<ApiTariff> = PolymorphicJsonAdapterFactory.of(ApiTariff::class.java, "type")
        .withSubtype(ApiSimpleTariff::class.java, "Lite")
        .withSubtype(ApiFullTariff::class.java, "Full")
        .create(ApiTariff::class.java, emptySet(), moshi) as JsonAdapter<ApiTariff>

    override fun fromJson(reader: JsonReader): ApiTariff? = tariffAdapter.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: ApiTariff?) {
        tariffAdapter.toJson(writer, value)
    }
}
