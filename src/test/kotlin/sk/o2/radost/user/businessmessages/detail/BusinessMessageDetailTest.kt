/*
 * Logs a user in from the app's start against the test server, delivers operator messages by
 * calling FcmService.onMessageReceived directly with hand-built RemoteMessage data, and drives the
 * Messages screens. The first test opens a message from the Messages tab inbox, waits for it to be
 * marked seen, follows its browser action, then deletes it through a confirmation dialog and
 * expects the inbox to be empty of messages. The second takes the content intent of the
 * notification that a push posted and hands it to the running activity as a new intent. loggedIn
 * registers the account, starts the androidx.startup provider and only then builds LoggedInStart,
 * so pushes are delivered only after it returns.
 */
package sk.o2.radost.user.businessmessages.detail

import android.app.NotificationManager
import android.content.Intent
import android.widget.Button
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.startup.InitializationProvider
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.o2.push.fcm.FcmService
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.R
import sk.o2.radost.base.ui.SimpleDialogController
import sk.o2.radost.user.businessmessages.list.BusinessMessagesController
import sk.o2.radost.user.businessmessages.list.MessageItem
import sk.o2.radost.user.dashboard.LoggedInStart
import sk.o2.radost.user.dashboard.LoggedInStart.Companion.await
import sk.o2.stubserver.AccountArea
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.WithStubServer

/**
 * From the app's start (logged in): an operator message that came by push is opened from
 * the Messages tab's inbox, its action opens the link, and it is deleted after confirming; a
 * message's notification opens that message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BusinessMessageDetailTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aMessageOpenedFromTheInboxOpensItsLinkAndIsDeleted() {
        // The line registered here is the one the pushes name in their subscriber fields.
        val start = loggedIn()
        push("m-1", "Nová ponuka", "Dáta navyše na celý december.")

        // Selecting the bottom navigation item switches tabs; the inbox controller then lives in
        // one of the main controller's child routers, searched on the next line.
        start.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_business_messages
        val inbox = await { start.main.childRouters.flatMap { it.backstack }.firstNotNullOfOrNull { it.controller as? BusinessMessagesController } }
        // singleOrNull stays null for zero or several message items, so the wait holds until
        // exactly the one pushed message is listed.
        await { inbox.viewModel.state.value.items?.filterIsInstance<MessageItem>()?.singleOrNull() }
        compose.onNodeWithText("Nová ponuka").performClick()

        val detail = start.top(BusinessMessageDetailController::class.java)
        // Opening the detail marks the message seen; the wait polls until the state reports it.
        val read = await { detail.viewModel.state.value.message?.takeIf { it.seen } }
        assertEquals("Dáta navyše na celý december.", read.body)
        // ignoreCase lets the match hold whatever case the button renders its action title in.
        compose.onNodeWithText("Zobraziť ponuku", ignoreCase = true).performClick()
        // The activity start may happen on a later main-looper task, so the wait polls until an
        // intent appears.
        val opened = await { shadowOf(start.activity).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.org/ponuka", opened.dataString)
        // The link opens in a custom tab without its share menu.
        assertEquals(CustomTabsIntent.SHARE_STATE_OFF, opened.getIntExtra(CustomTabsIntent.EXTRA_SHARE_STATE, -1))

        // The delete icon has no text and is found by its content description string.
        compose.onNodeWithContentDescription(start.activity.getString(R.string.screen_app_notification_placeholder_delete)).performClick()
        // The confirmation dialog must already be shown (the !! fails otherwise); its first button
        // confirms the deletion.
        start.top(SimpleDialogController::class.java).dialog!!.findViewById<Button>(R.id.firstButton).performClick()

        // The detail controller is gone from the root router's backstack.
        await { start.router.backstack.none { it.controller is BusinessMessageDetailController }.takeIf { it } }
        // The item list is loaded but holds no message item, since the only message was deleted.
        await { inbox.viewModel.state.value.items?.takeIf { items -> items.none { it is MessageItem } } }
        // After the detail closes, the inbox is attached again rather than left detached.
        assertTrue(inbox.isAttached)
    }

    /** A message's notification opens that message over the Messages tab. */
    @Test
    fun aMessageNotificationOpensThatMessage() {
        val start = loggedIn()
        push("m-1", "Nová ponuka", "Dáta navyše na celý december.")
        // Two messages are pushed so that the notification lookup has to choose one by its title.
        push("m-2", "Faktúra je pripravená", "Vaša faktúra za november je k dispozícii.")

        // single throws unless exactly one posted notification has this title.
        val notification = shadowOf(start.activity.getSystemService(NotificationManager::class.java)).allNotifications
            .single { shadowOf(it).contentTitle.toString() == "Faktúra je pripravená" }
        // The intent saved in the notification's PendingIntent is delivered to the running
        // activity as a new intent, as when the notification is tapped.
        start.activityController.newIntent(shadowOf(notification.contentIntent).savedIntent)

        val detail = start.top(BusinessMessageDetailController::class.java)
        // The detail shows the second message's body, not the first one's.
        assertEquals("Vaša faktúra za november je k dispozícii.", await { detail.viewModel.state.value.message }.body)
        // Back: the inbox under it.
        start.router.handleBack()
        // After back, the wait polls until the inbox controller found in the main child routers is
        // attached.
        await { start.main.childRouters.flatMap { it.backstack }.firstNotNullOfOrNull { it.controller as? BusinessMessagesController }?.takeIf { it.isAttached } }
    }

    private fun loggedIn(): LoggedInStart {
        server.area<AuthArea>().accounts["mia"] = AuthArea.Account("heslo", "id-mia")
        server.area<AccountArea>().parties["id-mia"] = AccountArea.party("id-mia", "mia", customerId = "cu-mia", "sub-mia" to "901000009")
        // The system creates the manifest's content providers at the process start; Robolectric does
        // not: androidx.startup's provider starts ProcessLifecycleOwner (the app is in the foreground).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "sk.o2.radost.androidx-startup")
        return LoggedInStart("mia", "heslo").also { it.dashboard }
    }

    /** An operator message for mia's line, as the push service delivers it. */
    private fun push(id: String, title: String, body: String) =
        Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("radost@fcm.googleapis.com").setMessageId(id).setData(
                mapOf(
                    "type" to "BusinessMessage", "subscriberId" to "sub-mia", "subscriberType" to "901000009",
                    "category" to "NEWS", "createdAt" to "2026-12-01T10:00:00Z", "title" to title, "body" to body,
                    "actions" to """[{"action":"browser","title":"Zobraziť ponuku","url":"https://example.org/ponuka"}]""",
                ),
            ).build(),
        )
}
