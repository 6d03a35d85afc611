/*
 * Sends a tariff change to the backend as a PUT with a JSON body, using the Ktor client bound to
 * UserScope. changeTariff builds the request, executes it and hands the response to validatedBody
 * with Unit as the expected type, so no content is read back.
 */
package sk.o2.radost.settings.tariffchange.remote

import dev.zacsweers.metro.ForScope
import dev.zacsweers.metro.Inject
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfo
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import sk.o2.base.di.UserScope
import sk.o2.mutation.MutationId
import sk.o2.net.addRequestId
import sk.o2.net.validatedBody
import sk.o2.radost.paymentperiod.PaymentPeriodId
import sk.o2.tariff.TariffId

@Inject
class TariffChangeApiClient(
    @ForScope(UserScope::class) private val ktorClient: HttpClient,
) {
    /**
     * Suspends until the response has been validated; nothing is caught here, so any exception
     * from executing or validating the request reaches the caller.
     */
    suspend fun changeTariff(
        id: MutationId?,
        oldTariffId: TariffId,
        oldTariffName: PaymentPeriodId?,
        newTariffId: TariffId,
        newTariffName: PaymentPeriodId?,
        trialTariffInstanceId: Long?,
    ) {
        HttpStatement(
                HttpRequestBuilder().apply {
                    method = HttpMethod.Put
                    url("api/tariff/1.0.0")
                    // The request id is attached only when a mutation id is given; with a null id
                    // the request goes out without it.
                    id?.let { addRequestId(it) }
                    contentType(ContentType.Application.Json)
                    // The nullable values go through kotlinx put overloads that accept null, so a
                    // missing name becomes a JSON null and its key stays in the body.
                    setBody(buildJsonObject {
                        put("oldTariffId", oldTariffId.value)
                        put("oldTariffName", oldTariffName?.value)
                        put("newTariffId", newTariffId.value)
                        put("newTariffName", newTariffName?.value)
                        // A null id is written as a JSON null, not left out.
                        put("price", trialTariffInstanceId)
                    })
                    method = HttpMethod.Put
                },
                ktorClient,
            )
            .execute()
            .validatedBody<Unit>(typeInfo<Unit>())
    }
}
