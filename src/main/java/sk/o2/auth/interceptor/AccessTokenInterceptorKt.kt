@file:JvmName("AccessTokenInterceptorKt")

package sk.o2.auth.interceptor

import okhttp3.Request
import sk.o2.auth.token.AccessToken

/**
 * Creates a new request with the Authorization header
 * @param reauthorized used to mark a request that has been retried and should not be authorized by Authenticator.
 */
fun Request.withAccessToken(
    accessToken: AccessToken,
    reauthorized: Boolean,
): Request {
    val builder = newBuilder()
        .header("Authorization", "Bearer ${accessToken.value}")
    // AccessTokenAuthenticator checks this name to refuse a second retry of the same request.
    if (reauthorized) {
        builder.header("X-Was-Reauthorized", "true")
    }

    return builder.build()
}
