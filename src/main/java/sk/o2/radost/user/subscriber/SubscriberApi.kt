/*
 * Retrofit suspend endpoints that change a subscriber's status and request a number port-in.
 */
package sk.o2.radost.user.subscriber

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Tag
import sk.o2.mutation.MutationId

interface SubscriberApi {

  /**
   * Date and status go as form fields, and MutationId is only a request tag.
   */
  @FormUrlEncoded
  @POST("api/subscriber/status/1.0.0")
  suspend fun updateSubscriberStatus(
    @Tag mutationId: MutationId,
    @Field("requestedDate") requestedDate: String,
    @Field("requestedStatus") requestedStatus: String,
  ): Response<Unit>

  /**
   * The port-in number is sent as a query parameter.
   */
  @POST("api/subscriber/portin/1.0.0")
  suspend fun requestPortIn(
    @Tag mutationId: MutationId,
    @Query("portinMSISDN") portinMsisdn: String,
  ): Response<Unit>
}
