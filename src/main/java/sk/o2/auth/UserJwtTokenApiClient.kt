/*
 * Fetches a JWT for the logged-in user with a GET on the user-scoped HttpClient, and returns only
 * the token field of the response.
 */
package sk.o2.auth

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.ForScope
import dev.zacsweers.metro.Inject
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import kotlinx.serialization.Serializable
import sk.o2.base.di.UserScope
import sk.o2.net.validateBody

/** Fetches a one-time JWT of the logged-in user, which UrlAuthorizerImpl hands to the web login. */
interface UserJwtTokenApiClient {
    suspend fun fetchToken(): String
}

/**
 * Response body of the jwt call; only token is read.
 */
@Serializable
class ApiUserJwtToken(val token: String)

@ContributesBinding(UserScope::class)
@Inject
class UserJwtTokenApiClientImpl(
    @ForScope(UserScope::class) private val httpClient: HttpClient,
) : UserJwtTokenApiClient {
    override suspend fun fetchToken(): String =
        httpClient.get("api/user/1.0.0/jwt").validateBody<ApiUserJwtToken>().token
}
