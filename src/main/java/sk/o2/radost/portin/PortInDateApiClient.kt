/*
 * Fetches a number's port-in date with a GET request that carries the MSISDN as the portingMSISDN
 * query parameter, then returns the portInDate field of the validated response body.
 */
package sk.o2.radost.portin

import dev.zacsweers.metro.Inject

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.util.reflect.typeInfo

import sk.o2.msisdn.Msisdn
import sk.o2.net.validatedBody

@Inject
class PortInDateApiClient(
  private val ktorClient: HttpClient,
)
{
  suspend fun fetchPortInDate(msisdn: Msisdn): ApiPortInDate
  {
    val response = ktorClient.get("api/portIn/portingDate/1.0.0") {
      parameter("portingMSISDN", msisdn.value)
    }
    return (response.validatedBody(typeInfo<PortInDateResponse>()) as PortInDateResponse).portInDate
  }
}
