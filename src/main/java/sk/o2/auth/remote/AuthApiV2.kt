/*
 * Declares the auth realm's OpenID Connect calls for Retrofit. There are four form posts to the
 * token endpoint, which differ in the fields they send, and one to the logout endpoint. The realm
 * is a path segment the caller passes each time. Each method returns a Call that the caller still
 * has to execute.
 */
package sk.o2.auth.remote

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The realm's OpenID Connect endpoints; every call is a form post.
 */
interface AuthApiV2 {
    /**
     * Gets an access token for the client alone, with no user; only the access token is read from
     * the response.
     */
    @FormUrlEncoded
    @POST("realms/{realm}/protocol/openid-connect/token")
    fun clientCredentialsToken(
        @Path("realm") realm: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String,
    ): Call<ApiAccessToken>

    /**
     * Exchanges the login code for tokens. redirectUri and codeVerifier must match the login that
     * produced the code.
     */
    @FormUrlEncoded
    @POST("realms/{realm}/protocol/openid-connect/token")
    fun authorizationCodeToken(
        @Path("realm") realm: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String,
        @Field("code") code: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("code_verifier") codeVerifier: String,
    ): Call<ApiAccessAndRefreshTokens>

    /**
     * Parameter order does not affect the request, since each value is placed by its annotation.
     */
    @FormUrlEncoded
    @POST("realms/{realm}/protocol/openid-connect/token")
    fun refreshToken(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("refresh_token") refreshToken: String,
        @Path("realm") realm: String,
    ): Call<ApiAccessAndRefreshTokens>

    /**
     * A token exchange: trades subjectToken, issued by subjectIssuer, for tokens with the given
     * scope and audience.
     */
    @FormUrlEncoded
    @POST("realms/{realm}/protocol/openid-connect/token")
    fun exchangeToken(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("subject_token_type") subjectTokenType: String,
        @Field("subject_token") subjectToken: String,
        @Field("scope") scope: String,
        @Path("realm") realm: String,
        @Field("subject_issuer") subjectIssuer: String,
        @Field("audience") audience: String,
    ): Call<ApiAccessAndRefreshTokens>

    /**
     * Ends the session that refreshToken belongs to; no response body is read.
     */
    @FormUrlEncoded
    @POST("realms/{realm}/protocol/openid-connect/logout")
    fun logout(
        @Path("realm") realm: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("refresh_token") refreshToken: String,
    ): Call<Unit>
}
