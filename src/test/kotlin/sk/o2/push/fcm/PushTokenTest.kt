package sk.o2.push.fcm

import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.o2.auth.LoggedInHarness
import sk.o2.base.di.Graph
import sk.o2.base.di.GraphStore
import sk.o2.base.di.Graphs
import sk.o2.push.token.PushTokenGraph
import sk.o2.push.token.PushTokenSender
import sk.o2.push.token.PushTokenSenderImpl
import sk.o2.scoped.Scoped
import sk.o2.stubserver.AccountArea
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.PushArea
import sk.o2.stubserver.StubServerRule

/**
 * A new push token that the system hands the push service is registered for the
 * logged-in user (the user's graph, here with the logged-in user's client).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PushTokenTest {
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
        Graphs.graphStore = GraphStore()
        app.driver.close()
    }

    @Test
    fun newTokenIsRegisteredForTheLoggedInUser() {
        val service = Robolectric.buildService(FcmService::class.java).create().get()

        // Before a user has logged in (no user graph) there is no one to register it for.
        service.onNewToken("token-0")

        Graphs.graphStore.addGraph(object : Graph, PushTokenGraph {
            override val parent: Graph? = null
            override val scoped: Set<Scoped> = emptySet()
            override val pushTokenSender: PushTokenSender = PushTokenSenderImpl(app.userKtor)
        })
        service.onNewToken("token-1")

        assertEquals(mapOf("user-1" to listOf("token-1")), stub.area<PushArea>().tokens.toMap())
    }
}
