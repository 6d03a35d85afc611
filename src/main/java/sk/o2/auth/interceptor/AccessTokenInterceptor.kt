/*
 * Adds the current access token as a bearer Authorization header to each outgoing request; with no
 * token, the request is sent unchanged after a warning that logs its method and redacted URL.
 */
package sk.o2.auth.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import sk.o2.auth.token.AccessToken
import sk.o2.logger.LOG

class AccessTokenInterceptor(
    private val tokenProvider: Provider
) : Interceptor {

    interface Provider {
        fun get(): AccessToken?
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val accessToken = tokenProvider.get()

        return chain.proceed(
            if (accessToken != null) {
                // reauthorized is false so that AccessTokenAuthenticator may still retry this
                // request once after a 401.
                request.withAccessToken(accessToken, reauthorized = false)
            } else {
                LOG.warning("Access token is null in authorized ${"call '${request.method} ${request.url.redact()}'"}")
                request
            }
        )
    }
}
