package sk.o2.auth.remote

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The auth server's calls beside the realm's: device revocation and the install token.
 */
interface AuthMiscApi {
    @POST("device/revoke")
    fun revokeDevice(@Header("Authorization") authorization: String): Call<Unit>

    @FormUrlEncoded
    @POST("install/token")
    fun installToken(
        @Field("installId") installId: String,
        @Field("signature") signature: String,
    ): Call<InstallTokenResponse>
}
