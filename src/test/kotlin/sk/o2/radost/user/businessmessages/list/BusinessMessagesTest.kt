package sk.o2.radost.user.businessmessages.list

import android.widget.Button
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.startup.InitializationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.o2.businessmessages.BusinessMessage
import sk.o2.push.fcm.FcmService
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.R
import sk.o2.radost.base.ui.SimpleDialogController
import sk.o2.radost.user.businessmessages.list.BusinessMessagesViewModel.State.InfoCard
import sk.o2.radost.user.businessmessages.settings.BusinessMessagesSettingsController
import sk.o2.radost.user.dashboard.LoggedInStart
import sk.o2.radost.user.dashboard.LoggedInStart.Companion.await
import sk.o2.stubserver.AccountArea
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.SettingsArea
import sk.o2.stubserver.WithStubServer
import sk.o2.text.Texts

/**
 * The Messages tab from the app's start (logged in): the inbox of the operator messages that came by
 * push, and the choice between push and SMS (the subscriber's PUSH_NOTIFICATIONS consent at the
 * stand-in server).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BusinessMessagesTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The inbox lists the messages under their days, newest first, filters them by a
     * category chip, and offers push to a line told by SMS; confirming it turns push on at the server.
     */
    @Test
    fun theInboxListsMessagesByDayFiltersThemAndTurnsPushOn() {
        val start = loggedInWithMethod("nina", push = false)
        deliver("nina", "m-1", "NEWS", "2026-12-01T10:00:00Z", "Nová ponuka")
        deliver("nina", "m-2", "PAYMENT", "2026-12-03T10:00:00Z", "Platba prijatá")
        deliver("nina", "m-3", "ALERT", "2026-12-03T09:00:00Z", "Upozornenie")
        val inbox = openInbox(start)

        val items = await { inbox.viewModel.state.value.items?.takeIf { items -> items.count { it is MessageItem } == 3 } }
        assertEquals(listOf("DateItem", "MessageItem", "MessageItem", "DateItem", "MessageItem"), items.map { it::class.simpleName })
        assertEquals("Platba prijatá", (items[1] as MessageItem).message.title)
        // The chip row (the project's chips) comes before the list, whose rows show the category too;
        // a category with no title (ALERT) gets no chip.
        compose.onNodeWithTag("businessMessagesScreenNotificationsChipsRow").assertExists()
        compose.onAllNodesWithText("ALERT").assertCountEquals(0)
        compose.onAllNodesWithText(Texts.getText(R.string.notifications_label_news)).onFirst().performClick()
        await { inbox.viewModel.state.value.items?.takeIf { it.filterIsInstance<MessageItem>().map { item -> item.message.category } == listOf(BusinessMessage.Category.NEWS) } }
        compose.onNodeWithText(Texts.getText(R.string.business_messages_filter_all)).performClick()
        await { inbox.viewModel.state.value.items?.takeIf { items -> items.count { it is MessageItem } == 3 } }

        assertEquals(InfoCard.ActivatePush(isProcessing = false), inbox.viewModel.state.value.infoCard)
        compose.onNodeWithText(Texts.getText(R.string.business_messages_activate_push_button), ignoreCase = true).performClick()
        start.top(SimpleDialogController::class.java).dialog!!.findViewById<Button>(R.id.firstButton).performClick()

        await { consent("nina")?.takeIf { it } }
        await { inbox.viewModel.state.value.takeIf { it.isSettingsButtonVisible && it.infoCard == null } }
    }

    /** The inbox's settings icon opens the method choice; SMS withdraws push at the server and closes it. */
    @Test
    fun theSettingsSwitchTheMessagesToSms() {
        val start = loggedInWithMethod("oto", push = true)
        val inbox = openInbox(start)
        await { inbox.viewModel.state.value.takeIf { it.isSettingsButtonVisible } }

        compose.onNodeWithContentDescription(Texts.getText(R.string.dashboard_button_settings_description)).performClick()
        val settings = start.top(BusinessMessagesSettingsController::class.java)
        await { settings.viewModel.state.value.msisdn }
        compose.onNodeWithTag("businessMessagesSettingsScreenOptionsContainerMethodSMS").performClick()

        await { consent("oto")?.takeIf { !it } }
        await { start.router.backstack.none { it.controller is BusinessMessagesSettingsController }.takeIf { it } }
        await { inbox.viewModel.state.value.infoCard as? InfoCard.ActivatePush }
    }

    /** Logs [user] in; their line is told of new messages by push or, with [push] false, by SMS. */
    private fun loggedInWithMethod(user: String, push: Boolean): LoggedInStart {
        server.area<AuthArea>().accounts[user] = AuthArea.Account("heslo", "id-$user")
        server.area<AccountArea>().parties["id-$user"] = AccountArea.party("id-$user", user, customerId = "cu-$user", "sub-$user" to MSISDN)
        server.area<SettingsArea>().approvals["sub-$user:$MSISDN"] = mutableMapOf(
            METHOD to buildJsonObject {
                put("name", METHOD)
                put("approved", push)
            },
        )
        // The system creates the manifest's content providers at the process start; Robolectric does
        // not: androidx.startup's provider starts ProcessLifecycleOwner (the app is in the foreground).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "sk.o2.radost.androidx-startup")
        return LoggedInStart(user, "heslo").also { it.dashboard }
    }

    private fun openInbox(start: LoggedInStart): BusinessMessagesController {
        start.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_business_messages
        return await { start.main.childRouters.flatMap { it.backstack }.firstNotNullOfOrNull { it.controller as? BusinessMessagesController } }
    }

    /** An operator message pushed to the app's push service for [user]'s line. */
    private fun deliver(user: String, id: String, category: String, createdAt: String, title: String) {
        Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("radost@fcm.googleapis.com").setMessageId(id).setData(
                mapOf(
                    "type" to "BusinessMessage", "subscriberId" to "sub-$user", "subscriberType" to MSISDN,
                    "category" to category, "createdAt" to createdAt, "title" to title, "body" to "$title.",
                ),
            ).build(),
        )
    }

    /** Whether [user]'s line has push turned on at the server. */
    private fun consent(user: String): Boolean? =
        server.area<SettingsArea>().approvals["sub-$user:$MSISDN"]?.get(METHOD)?.get("approved")?.jsonPrimitive?.boolean

    companion object {
        private const val MSISDN = "901000012"
        private const val METHOD = "PUSH_NOTIFICATIONS"
    }
}
