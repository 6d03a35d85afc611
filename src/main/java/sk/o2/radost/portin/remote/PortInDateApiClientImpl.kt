/*
 * Calls PortInDateApi and unwraps the response into ApiPortInDate.
 */
package sk.o2.radost.portin.remote

import sk.o2.msisdn.Msisdn
import sk.o2.net.ApiHelper
import sk.o2.net.requireBody

internal class PortInDateApiClientImpl(
    private val api: PortInDateApi,
    private val apiHelper: ApiHelper
) : PortInDateApiClient {

    /**
     * Sends the raw msisdn.value string, passes the Response to requireBody with apiHelper, and
     * returns its porting field.
     */
    suspend fun portInDate(msisdn: Msisdn): ApiPortInDate =
        api.fetchPortInDate(msisdn.value).requireBody(apiHelper).portInDate
}
