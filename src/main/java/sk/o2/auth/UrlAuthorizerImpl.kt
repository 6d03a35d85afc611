/*
 * Turns a target URL into a sign-in link for the current user: it fetches a JWT, then builds a URL
 * on the environment's base URL with the path jwt-prihlasenie, carrying the token and the original
 * URL as query parameters.
 */
package sk.o2.auth

import sk.o2.base.di.UserScope

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import okhttp3.HttpUrl.Companion.toHttpUrl
import sk.o2.base.EnvironmentConfig
import sk.o2.url.Url

@ContributesBinding(UserScope::class)
@SingleIn(UserScope::class)
@Inject
class UrlAuthorizerImpl(
    private val userJwtTokenApiClient: UserJwtTokenApiClient,
    private val environmentConfig: EnvironmentConfig,
) : UrlAuthorizer {
    override suspend fun authorizeUrl(url: Url): Url {

        val token = userJwtTokenApiClient.fetchToken()

        // toHttpUrl throws if the base URL cannot be parsed, and addQueryParameter encodes each
        // value, so a referrer URL with its own query string stays one parameter.
        return environmentConfig.baseUrl.toHttpUrl().newBuilder()
            .addPathSegments("jwt-prihlasenie")
            .addQueryParameter("token", token)
            .addQueryParameter("referrerUrl", url.value)
            .build()
            .toString()
            .let { Url(it) }
    }
}
