package sk.o2.complex

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The backend's subscriber complex (services, usage, debt, offers …) of the user's selected subscriber. */
interface ComplexApi {
    @GET("api/subscriberComplex/1.0.0")
    suspend fun fetch(@Query("subscriberId") subscriberId: String): Response<ComplexResponse>
}
