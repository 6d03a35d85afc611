/*
 * Retrofit endpoint that fetches the porting date for one MSISDN.
 */
package sk.o2.radost.portin.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

internal interface PortInDateApi {

    /**
     * The MSISDN is sent as the portingMSISDN query parameter, and the whole Response is returned
     * so that callers can check it.
     */
    @GET("api/portIn/portingDate/1.0.0")
    suspend fun fetchPortInDate(@Query("portingMSISDN") portingMsisdn: String): Response<PortInDateResponse>
}
