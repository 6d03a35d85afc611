package sk.o2.auth

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import sk.o2.analytics.Analytics
import sk.o2.auth.loginaction.AuthRepoLoginAction
import sk.o2.auth.loginaction.AuthRepoLogoutAction
import sk.o2.auth.remote.AuthApiClient
import sk.o2.auth.remote.CodeVerifierDao
import sk.o2.auth.token.AccessToken
import sk.o2.auth.token.RefreshToken
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.logger.LOG
import sk.o2.sqldelight.DaoTransactor
import sk.o2.user.UserDao

/**
 * The logged-in user's session: the web login's code exchange, the token refresh and the logout.
 */
@ContributesBinding(AppScope::class)
@SingleIn(AppScope::class)
@Inject
class AuthRepositoryImpl(
    private val dispatcherProvider: DispatcherProvider,
    private val authApiClient: AuthApiClient,
    private val daoTransactor: DaoTransactor,
    private val accessTokenDao: AccessTokenDao,
    private val userDao: UserDao,
    private val codeVerifierDao: CodeVerifierDao,
    private val loginAction: AuthRepoLoginAction,
    private val logoutAction: AuthRepoLogoutAction,
    private val analytics: Analytics,
) : AuthRepository {
    private val mutex = Mutex()

    override suspend fun getStoredToken(): String = withContext(dispatcherProvider.io) {
        val urlAndCodeVerifier = authApiClient.createAuthUrl()
        codeVerifierDao.save(urlAndCodeVerifier.codeVerifier)
        urlAndCodeVerifier.url
    }

    override suspend fun refreshAccessToken(refreshToken: String) = withContext(dispatcherProvider.io) {
        mutex.withLock {
            val codeVerifier = codeVerifierDao.get() ?: error("No code verifier: the login was not started here")
            val tokens = authApiClient.loginCode(code = refreshToken, codeVerifier = codeVerifier)
            codeVerifierDao.clear()
            accessTokenDao.saveTokens(tokens)
            loginAction.fetchTopLevelDataAndInitializeGraphs()
            analytics.trackEvent("login")
        }
    }

    override suspend fun logoutUser(reason: String, sendLogoutRequest: Boolean) = withContext(dispatcherProvider.io) {
        mutex.withLock {
            LOG.info("Logging out: $reason")
            val tokens = accessTokenDao.accessAndRefreshTokens()
            if (sendLogoutRequest && tokens != null) {
                // A failed or slow logout call does not keep the user logged in.
                try {
                    safe { authApiClient.logout(tokens.refreshToken) }
                } catch (e: Exception) {
                    LOG.recordThrowable(e)
                }
            }
            logoutAction.logout()
            // Removing the user removes its customer and subscribers too (the tables cascade).
            daoTransactor.transaction {
                accessTokenDao.clear()
                userDao.clear()
            }
            analytics.trackEvent("logout")
        }
    }

    override suspend fun validateRefreshToken(token: RefreshToken): AccessToken = withContext(dispatcherProvider.io) {
        val tokens = authApiClient.refreshProduction(token)
        // Saved only while the session's tokens are still stored, so a logout during the refresh
        // stays. A transaction, not the mutex: the login holds that while its calls may refresh.
        daoTransactor.transaction {
            if (accessTokenDao.accessAndRefreshTokens() != null) {
                accessTokenDao.saveTokens(tokens)
            }
        }
        tokens.accessToken
    }
}

/**
 * Runs [block] with a 2 second timeout.
 */
private suspend fun safe(block: suspend () -> Unit) {
    // withTimeout cancels block and throws TimeoutCancellationException after 2000 ms.
    return withTimeout(2000) {
        block()
    }
}
