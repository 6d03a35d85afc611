package sk.o2.radost.settings.tariffchange.remote

import dev.zacsweers.metro.Inject
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.json.put
import sk.o2.mutation.MutationId
import sk.o2.net.jsonBody
import sk.o2.net.requestId
import sk.o2.net.validate
import sk.o2.tariff.TariffId

@Inject
class TariffChangeApiClient(
    private val ktorClient: HttpClient,
) {
    /**
     * Sends one tariff change request and returns normally only if the response passes validation
     * with no body expected. Both the old and the new tariff ids and names are sent.
     */
    suspend fun changeTariff(
        id: MutationId?,
        oldTariffId: TariffId,
        oldTariffName: String,
        newTariffId: TariffId,
        newTariffName: String,
        price: Long?,
    ) {
        HttpStatement(
                HttpRequestBuilder().apply {
                    method = HttpMethod.c
                    url("api/tariff/1.0.0")
                    requestId(id)
                    jsonBody {
                        put("oldTariffId", oldTariffId.value)
                        put("oldTariffName", oldTariffName)
                        put("newTariffId", newTariffId.value)
                        put("newTariffName", newTariffName)
                        // A null price is written as a JSON null, not left out.
                        put("price", price)
                    }
                    method = HttpMethod.c
                },
                ktorClient,
            )
            .execute()
            .validate(typeInfo<Unit>())
    }
}
