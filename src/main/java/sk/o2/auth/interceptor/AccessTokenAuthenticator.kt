/*
 * Answers OkHttp authentication challenges by retrying a failed request once with a new bearer
 * token. authenticate reads the token pair before and after taking the instance lock. If another
 * thread changed the tokens in between, the request is retried with the newer access token;
 * otherwise retryWithRefreshedToken asks the TokenRefresher for a new one. A request already
 * marked with the reauthorized header, missing tokens, or a refresh failure not caused by an
 * IOException clears the session and returns null, so no retry happens.
 */
package sk.o2.auth.interceptor

import java.io.IOException
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import sk.o2.auth.token.AccessAndRefreshTokens
import sk.o2.auth.token.AccessToken
import sk.o2.auth.token.RefreshToken
import sk.o2.logger.LOG
import sk.o2.logger.LOG.WarningMetadata

class AccessTokenAuthenticator(
    private val refresher: TokenRefresher,
    private val tokenProvider: TokenProvider
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val request = response.request
        // The marker header means this request was already retried once, so returning null here
        // stops OkHttp from looping on repeated 401 responses.
        val reauthorized = request.headers["X-Was-Reauthorized"] != null
        if (reauthorized) {
            LOG.warning("Tried to reauthorize previously reauthorized call")
            refresher.clearSession()
            return null
        }

        // Read outside the lock so that, once inside, a refresh done meanwhile by a thread holding
        // the lock shows up as nextTokens differing from previousTokens.
        val previousTokens = tokenProvider.get()

        var result: Request? = null
        synchronized(this) {
            val nextTokens: AccessAndRefreshTokens? = tokenProvider.get()
            if (previousTokens == null) {
                LOG.warning("Tokens are null during refresh. Should never happen")
                refresher.clearSession()
            } else if (nextTokens != null) {
                result = if (nextTokens != previousTokens) {
                    request.withAccessToken(nextTokens.accessToken, reauthorized = true)
                } else {
                    retryWithRefreshedToken(
                        request = request,
                        oldAccessToken = nextTokens.accessToken,
                        refreshToken = nextTokens.refreshToken
                    )
                }
            }
        }
        return result
    }

    @Suppress("TooGenericExceptionCaught")
    private fun retryWithRefreshedToken(
        request: Request,
        oldAccessToken: AccessToken,
        refreshToken: RefreshToken
    ): Request? {
        return try {
            val newAccessToken = refresher.refreshAccessToken(refreshToken)

            request.withAccessToken(newAccessToken, reauthorized = true)
        } catch (e: Exception) {
            // Errors caused by an IOException are rethrown; any other error clears the session.
            var cause: Throwable? = e
            // Walks the cause chain so that an IOException wrapped at any depth is rethrown to
            // OkHttp as a network failure instead of clearing the session.
            while (cause != null && cause !is IOException) {
                cause = cause.cause
            }
            if (cause != null) {
                throw e
            } else {
                LOG.warning("Refreshing tokens failed with $e")
                LOG.recordThrowable(e, WarningMetadata(oldAccessToken.value.takeLast(6)))

                refresher.clearSession()
                null
            }
        }
    }

    interface TokenProvider {
        fun get(): AccessAndRefreshTokens?
    }

    interface TokenRefresher {
        fun refreshAccessToken(refreshToken: RefreshToken): AccessToken
        fun clearSession()
    }
}
