package sk.o2.radost.main

import android.content.Intent
import android.net.Uri
import androidx.startup.InitializationProvider
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sk.o2.push.fcm.FcmService
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.R
import sk.o2.radost.awaitMain
import sk.o2.radost.user.businessmessages.list.BusinessMessagesController
import sk.o2.radost.user.dashboard.LoggedInStart
import sk.o2.radost.user.dashboard.LoggedInStart.Companion.await
import sk.o2.radost.user.payment.transactions.PaymentTransactionsController
import sk.o2.stubserver.AccountArea
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.WithStubServer

/**
 * From the app's start (logged in): the bottom navigation switches the tab's screen, and
 * the Messages tab carries the number of the line's stored messages that are not read yet.
 */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    @Test
    fun theTabsSwitchTheScreenAndMessagesShowTheUnreadCount() {
        server.area<AuthArea>().accounts["nina"] = AuthArea.Account("heslo", "id-nina")
        server.area<AccountArea>().parties["id-nina"] = AccountArea.party("id-nina", "nina", customerId = "cu-nina", "sub-nina" to MSISDN)
        // androidx.startup's provider, which the system creates at the process start, starts ProcessLifecycleOwner.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "sk.o2.radost.androidx-startup")
        val start = LoggedInStart("nina", "heslo")
        val main = start.main
        start.dashboard
        val push = Robolectric.buildService(FcmService::class.java).create().get()
        listOf("m-1" to "Faktúra je pripravená", "m-2" to "Nová ponuka").forEach { (id, title) ->
            push.onMessageReceived(
                RemoteMessage.Builder("radost@fcm.googleapis.com").setMessageId(id).setData(
                    mapOf(
                        "type" to "BusinessMessage", "subscriberId" to "sub-nina", "subscriberType" to MSISDN,
                        "category" to "NEWS", "createdAt" to "2026-12-01T10:00:00Z", "title" to title, "body" to title,
                    ),
                ).build(),
            )
        }

        val bottomNavigation = main.binding!!.bottomNavigation
        // The badge counts both unread messages (it shows no number while there are none).
        await { bottomNavigation.getBadge(R.id.action_business_messages)?.takeIf { it.isVisible && it.hasNumber() && it.number == 2 } }

        // The Payments tab's screen animates without end: the looper runs one task at a time.
        bottomNavigation.selectedItemId = R.id.action_payments
        awaitMain { main.childRouters.single().backstack.lastOrNull()?.controller as? PaymentTransactionsController }
        bottomNavigation.selectedItemId = R.id.action_business_messages
        awaitMain { main.childRouters.single().backstack.lastOrNull()?.controller as? BusinessMessagesController }
    }

    /** The app's link to a tab: the main screen opens again on that tab. */
    @Test
    fun aLinkToATabOpensTheMainScreenOnIt() {
        server.area<AuthArea>().accounts["rita"] = AuthArea.Account("heslo", "id-rita")
        server.area<AccountArea>().parties["id-rita"] = AccountArea.party("id-rita", "rita", customerId = "cu-rita", "sub-rita" to "901000052")
        val start = LoggedInStart("rita", "heslo")
        val main = start.main
        start.dashboard

        start.activityController.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("radost://deeplink/payments")))

        // The Payments tab's screen animates without end: the looper runs one task at a time.
        val opened = awaitMain { (start.router.backstack.firstOrNull()?.controller as? MainController)?.takeIf { it !== main } }
        awaitMain { opened.childRouters.singleOrNull()?.backstack?.lastOrNull()?.controller as? PaymentTransactionsController }
        assertEquals(R.id.action_payments, opened.binding!!.bottomNavigation.selectedItemId)
    }

    companion object {
        private const val MSISDN = "901000051"
    }
}
