package sk.o2.auth

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.o2.acitivtyuihelper.UserLoggedOutUiHelperImpl
import sk.o2.complex.ComplexRepositoryImpl
import sk.o2.complex.UserCustomerSubscribersMapper
import sk.o2.party.PartyApiClientImpl
import sk.o2.stubserver.AccountArea
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.StubServerRule
import sk.o2.subscriber.createSubscriberId
import sk.o2.user.UserDao

/**
 * Logging out ends the session on
 * the sign-in service and removes the tokens and the account's data; a session that the server
 * ended shows as a logout too, which is what sends the screens back to the intro.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LogoutTest {
    @get:Rule
    val stub = StubServerRule()

    private lateinit var app: LoggedInHarness

    @Before
    fun setUp() {
        stub.area<AuthArea>().accounts["jana"] = AuthArea.Account("heslo", "user-1")
        stub.area<AccountArea>().parties["user-1"] = AccountArea.party("user-1", "jana", customerId = "cu-1", "sub-1" to "901000001")
        app = LoggedInHarness(ApplicationProvider.getApplicationContext())
        app.logIn("jana", "heslo")
        runBlocking {
            ComplexRepositoryImpl(
                createSubscriberId("sub-1", "901000001"), PartyApiClientImpl(app.userKtor), UserCustomerSubscribersMapper(),
                app.transactor, app.userDao, app.customerDao, app.subscriberDao, app.syncTimestampQueries, app.dispatcherProvider, app.complexApiClient, emptySet(),
            ).refresh()
        }
    }

    @After
    fun tearDown() {
        app.driver.close()
    }

    /**
     * Watches for the log-out as the app does. The watch reads the user on the I/O dispatcher, so it
     * is handed back once it has read the logged-in user; a first read after the log-out would see
     * no change.
     */
    private suspend fun CoroutineScope.watchLogout(): Deferred<Unit> {
        val userRead = CompletableDeferred<Unit>()
        val dao = object : UserDao by app.userDao {
            override fun observeCurrentUser() = app.userDao.observeCurrentUser().onEach { if (it != null) userRead.complete(Unit) }
        }
        val loggedOut = async { UserLoggedOutUiHelperImpl(dao).userLoggedOut().first() }
        withTimeout(30_000) { userRead.await() }
        return loggedOut
    }

    @Test
    fun logoutEndsTheServerSessionAndRemovesTokensAndAccount() = runBlocking {
        val refreshToken = app.tokenDao.accessAndRefreshTokens()!!.refreshToken
        val loggedOut = watchLogout()

        AuthLogouterImpl(app.dispatcherProvider, app.authRepository).logout("manual")
        withTimeout(30_000) { loggedOut.await() }

        assertNull(app.tokenDao.accessAndRefreshTokens())
        assertNull(app.userDao.getCurrentUser())
        assertNull(app.customerDao.getCustomer())
        assertTrue(app.subscriberDao.getAll().isEmpty())
        // The sign-in service no longer accepts the session's refresh token.
        val refused = runCatching { app.authRepository.validateRefreshToken(refreshToken) }
        assertTrue(refused.isFailure)
    }

    @Test
    fun refreshAnsweredAfterTheLogoutStoresNoTokens() = runBlocking {
        val refreshToken = app.tokenDao.accessAndRefreshTokens()!!.refreshToken

        // The session ends on the phone (as after a failed refresh) while another call's refresh is
        // still out; its answer comes after the logout.
        app.authRepository.logoutUser("test", false)
        app.authRepository.validateRefreshToken(refreshToken)

        assertNull(app.tokenDao.accessAndRefreshTokens())
    }

    @Test
    fun sessionEndedByTheServerLogsTheUserOut() = runBlocking {
        val loggedOut = watchLogout()
        stub.area<AuthArea>().expireAccessTokens()
        stub.area<AuthArea>().revokeRefreshTokens()

        val status = app.userOkHttp.newCall(Request.Builder().url(stub.baseUrl + "api/party/1.0.0").build()).execute().use { it.code }

        assertEquals(401, status)
        withTimeout(30_000) { loggedOut.await() }
        assertNull(app.userDao.getCurrentUser())
    }
}
