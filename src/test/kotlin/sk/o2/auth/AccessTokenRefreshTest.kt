/*
 * Runs a logged-in harness against the StubServerRule server. setUp registers an account and its
 * party and logs in, then each case calls the party endpoint through the user OkHttp client. The
 * server's expire and revoke switches force the refresh path, and its recorded grant types show
 * how many token requests were made.
 */
package sk.o2.auth

import androidx.test.core.app.ApplicationProvider
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.o2.stubserver.AccountArea
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.StubServerRule

/**
 * Calls of the logged-in user carry the access token; when the server rejects an expired
 * one, the client refreshes the tokens once and repeats the call; when the refresh is refused too,
 * the session ends instead of looping.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccessTokenRefreshTest {
    @get:Rule
    val stub = StubServerRule()

    private lateinit var app: LoggedInHarness

    @Before
    fun setUp() {
        stub.area<AuthArea>().accounts["jana"] = AuthArea.Account("heslo", "user-1")
        stub.area<AccountArea>().parties["user-1"] = AccountArea.party("user-1", "jana", customerId = "cu-1", "sub-1" to "901000001")
        app = LoggedInHarness(ApplicationProvider.getApplicationContext())
        app.logIn("jana", "heslo")
    }

    @After
    fun tearDown() {
        app.driver.close()
    }

    private fun callParty() = app.userOkHttp.newCall(Request.Builder().url(stub.baseUrl + "api/party/1.0.0").build()).execute()

    @Test
    fun expiredAccessTokenIsRefreshedOnceAndTheCallRepeated() {
        val before = app.tokenDao.accessAndRefreshTokens()!!
        // A first call with the fresh token confirms that the call works before the token expires.
        assertEquals(200, callParty().use { it.code })

        stub.area<AuthArea>().expireAccessTokens()
        val response = callParty()

        assertEquals(200, response.use { it.code })
        // Exactly one refresh_token grant after the login's authorization_code grant shows that
        // the refresh ran once.
        assertEquals(listOf("authorization_code", "refresh_token"), stub.area<AuthArea>().grants)
        val after = app.tokenDao.accessAndRefreshTokens()!!
        // Both tokens differ, so the refresh replaced the whole stored pair, not only the access
        // token.
        assertNotEquals(before.accessToken, after.accessToken)
        assertNotEquals(before.refreshToken, after.refreshToken)
    }

    @Test
    fun refusedRefreshEndsTheSessionWithoutRetryingAgain() {
        stub.area<AuthArea>().expireAccessTokens()
        stub.area<AuthArea>().revokeRefreshTokens()

        val response = callParty()

        assertEquals(401, response.use { it.code })
        // There is still a single refresh_token grant, so the refused refresh is not retried.
        assertEquals(listOf("authorization_code", "refresh_token"), stub.area<AuthArea>().grants)
        // The stored tokens are gone once the refresh is refused.
        assertNull(app.tokenDao.accessAndRefreshTokens())
    }
}
