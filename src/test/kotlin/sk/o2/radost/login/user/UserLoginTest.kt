package sk.o2.radost.login.user

import android.content.Intent
import android.net.Uri
import android.view.View
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.o2.auth.WebLogin
import sk.o2.base.di.Graphs
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.intro.ui.IntroController
import sk.o2.radost.login.R
import sk.o2.radost.login.user.di.UserLoginControllerGraph
import sk.o2.radost.main.MainController
import sk.o2.radost.user.dashboard.DashboardController
import sk.o2.radost.user.dashboard.LoggedInStart
import sk.o2.radost.user.dashboard.LoggedInStart.Companion.await
import sk.o2.stubserver.AccountArea
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.WithStubServer
import sk.o2.subscriber.createSubscriberId
import sk.o2.text.Texts

/**
 * From the app's start: the web login's code comes back to the login screen, which loads
 * the account; when that fails the screen tells why, its log-out button ends the session and returns
 * to the intro, and its retry opens the web login again. (The successful login that opens the main
 * tabs runs in every logged-in test.)
 */
@RunWith(RobolectricTestRunner::class)
class UserLoginTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    @Test
    fun aLoginWhoseAccountCannotLoadShowsTheErrorAndLogsOutToTheIntro() {
        server.area<AuthArea>().accounts["karol"] = AuthArea.Account("heslo", "id-karol")
        // An account without a customer: the app cannot build the logged-in part from it.
        server.area<AccountArea>().parties["id-karol"] = AccountArea.party("id-karol", "karol", customerId = null, "sub-karol" to "901000031")
        val start = LoggedInStart("karol", "heslo")

        val login = start.top(UserLoginController::class.java)
        val binding = await { login.binding?.takeIf { it.errorContainer.visibility == View.VISIBLE } }
        assertEquals(Texts.getText(R.string.login_complex_failed_title), binding.errorTitle.text.toString())
        assertEquals(Texts.getText(R.string.login_complex_failed_message_customer_user), binding.errorMessage.text.toString())

        binding.secondaryButton.performClick()

        assertTrue(start.top(IntroController::class.java).isAttached)
    }

    /** The login's other way out of the error: retry opens the web login again, and a good account then logs in. */
    @Test
    fun retryAfterAFailedLoginOpensTheWebLoginAgain() {
        server.area<AuthArea>().accounts["olga"] = AuthArea.Account("heslo", "id-olga")
        server.area<AccountArea>().parties["id-olga"] = AccountArea.party("id-olga", "olga", customerId = null, "sub-olga" to "901000032")
        val start = LoggedInStart("olga", "heslo")
        val login = start.top(UserLoginController::class.java)
        val binding = await { login.binding?.takeIf { it.errorContainer.visibility == View.VISIBLE } }
        // The account is mended at the backend meanwhile.
        server.area<AccountArea>().parties["id-olga"] = AccountArea.party("id-olga", "olga", customerId = "cu-olga", "sub-olga" to "901000032")

        binding.primaryButton.performClick()

        val tab = await { shadowOf(start.activity).nextStartedActivity?.takeIf { it.data != null } }
        val redirect = WebLogin.submit(tab.dataString!!, "olga", "heslo")
        start.activityController.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(redirect)))
        // The main screen with its Dashboard tab (the retry's own jump to it has no account to show yet).
        await {
            start.router.backstack.firstNotNullOfOrNull { entry ->
                (entry.controller as? MainController)?.childRouters?.flatMap { it.backstack }?.firstNotNullOfOrNull { it.controller as? DashboardController }
            }
        }
    }

    /** The port-in prompt's rule: offered once per line, and only within 30 days of its activation. */
    @Test
    fun thePortInPromptIsOfferedOncePerNewLine() = runBlocking {
        val factory = Graphs.get<UserLoginControllerGraph>().userLoginViewModelFactory
        val helper = PortInPromptsHelper(factory.keyValueStore, factory.dispatcherProvider)
        val twoDaysAgo = System.currentTimeMillis() - 2 * 24 * 3600_000L
        val first = createSubscriberId("sub-a", "901000041")
        val second = createSubscriberId("sub-b", "901000042")

        assertFalse(helper.goToMainOrPrompt(first, twoDaysAgo))
        assertTrue(helper.goToMainOrPrompt(first, twoDaysAgo))
        assertFalse(helper.goToMainOrPrompt(second, twoDaysAgo))
        assertTrue(helper.goToMainOrPrompt(createSubscriberId("sub-c", "901000043"), twoDaysAgo - 30 * 24 * 3600_000L))
    }
}
