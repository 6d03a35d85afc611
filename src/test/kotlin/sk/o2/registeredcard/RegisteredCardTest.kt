/*
 * Builds a RegisteredCardRepositoryImpl and runs it against the stub server's payment areas. It
 * uses the logged-in harness's SQL driver, a GDPR logger that records each entry it gets, and a
 * config whose only known key is the latest card consent. setUp must create the registeredCard
 * table before the repository's DAO touches it, and must log in before the user Ktor client calls
 * the server; tearDown closes that driver. Each test seeds PaymentArea, calls one repository
 * method, then checks the result through observeCard, the recorded registrations or the logged
 * consent entries.
 */
package sk.o2.registeredcard

import androidx.test.core.app.ApplicationProvider
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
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
import sk.o2.auth.LoggedInHarness
import sk.o2.config.ConfigDao
import sk.o2.config.ConfigKey
import sk.o2.config.ConfigValue
import sk.o2.gdpr.GdprLogEntry
import sk.o2.gdpr.GdprLogger
import sk.o2.payment.consent.GdprPaymentConsentHelper
import sk.o2.registeredcard.db.RegisteredCardQueries
import sk.o2.registeredcard.db.RegisteredCard as RegisteredCardRow
import sk.o2.registeredcard.remote.RegisteredCardApiClientImpl
import sk.o2.sqldelight.IdColumnAdapter
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.PaymentArea
import sk.o2.stubserver.PurchaseArea
import sk.o2.stubserver.StubServerRule
import sk.o2.subscriber.SubscriberId
import sk.o2.subscriber.createSubscriberId

/**
 * The subscriber's registered card is fetched with the user's token and
 * stored, a card registration starts under the latest consent and leads to the bank gateway
 * (a billing stand-in, so no card gets registered), and a consent update gives the card the latest consent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RegisteredCardTest {
    /**
     * Server whose areas each test seeds before it calls the repository.
     */
    @get:Rule
    val stub = StubServerRule()

    private lateinit var app: LoggedInHarness
    /**
     * The repository is built for this one subscriber, so its sync and observeCard concern only
     * this line.
     */
    private val subscriberId: SubscriberId = createSubscriberId("sub-1", "901000001")
    /**
     * Every entry the fake GdprLogger receives lands here. The id it returns is built from the
     * list size after the add, so the first entry of a test is answered with "gdpr-1".
     */
    private val loggedConsents = mutableListOf<GdprLogEntry>()
    private lateinit var repository: RegisteredCardRepositoryImpl

    @Before
    fun setUp() {
        // The login "jana" maps to user id "user-1", which is the key the tests use for
        // PaymentArea cards and refusals.
        stub.area<AuthArea>().accounts["jana"] = AuthArea.Account("heslo", "user-1")
        app = LoggedInHarness(ApplicationProvider.getApplicationContext())
        // The harness driver has no registeredCard table, so one is created here. number defaults
        // to '' and consent may be NULL, which allows a row for a card that has no consent yet.
        app.driver.execute(null, "CREATE TABLE registeredCard (id TEXT NOT NULL, subscriberId TEXT NOT NULL, number TEXT NOT NULL DEFAULT '', consent TEXT)", 0)
        // Logging in must come after the account exists in AuthArea and before any repository
        // call, because the API client is built on the harness's user Ktor client.
        app.logIn("jana", "heslo")
        val gdprLogger = object : GdprLogger {
            override suspend fun log(entry: GdprLogEntry): String {
                loggedConsents += entry
                return "gdpr-${loggedConsents.size}"
            }
        }
        val config = object : ConfigDao {
            override fun config(key: ConfigKey<*>): Flow<Any?> = flowOf(getValue(key))
            // Only LatestRegisteredCardConsentConfigKey has a value, "consent-7"; any other key
            // gives null. config() emits that single value once.
            override fun getValue(key: ConfigKey<*>): Any? = if (key == LatestRegisteredCardConsentConfigKey) "consent-7" else null
            // Saving does nothing, so anything the repository writes to config is not read back.
            override fun saveAll(values: ArrayList<ConfigValue>) = Unit
        }
        // The DAO's row adapter turns the subscriberId column into a SubscriberId through
        // IdColumnAdapter; every part uses the harness's dispatcher provider.
        repository = RegisteredCardRepositoryImpl(
            subscriberId,
            GdprPaymentConsentHelper(gdprLogger),
            RegisteredCardDao(RegisteredCardQueries(app.driver, RegisteredCardRow.Adapter(IdColumnAdapter(::SubscriberId))), app.dispatcherProvider),
            config,
            RegisteredCardApiClientImpl(app.userKtor, app.environmentConfig),
            app.dispatcherProvider,
        )
    }

    @After
    fun tearDown() {
        // Closes the harness's driver so the database does not outlive the test.
        app.driver.close()
    }

    @Test
    fun syncStoresTheServersCardAndClearsItOnceTheCardIsGone() = runBlocking {
        // The seeded card's consent equals the config's latest consent, so after the sync it
        // counts as given for "consent-7".
        stub.area<PaymentArea>().cards["user-1"] = mutableListOf(PaymentArea.Card(7, "4111111111111111", "consent-7"))

        repository.syncRegisteredCard()

        val card = repository.observeCard().first()!!
        assertEquals(RegisteredCard(7, "4111111111111111", "consent-7"), card)
        // For this number, card type detection gives Visa with the last four digits "1111".
        assertEquals(CardType.Visa("1111"), card.detectCardType())
        assertTrue(card.isCardConsentGiven("consent-7"))

        // The list is emptied rather than removed, so the server answers with no card. The second
        // sync must then clear the stored row, and observeCard emits null.
        stub.area<PaymentArea>().cards["user-1"]!!.clear()
        repository.syncRegisteredCard()

        assertNull(repository.observeCard().first())
    }

    @Test
    fun registrationRunsUnderTheLatestConsentAndTheGatewayRegistersNoCard() = runBlocking {
        // No card is seeded, so the only server state involved is the registration that this call
        // creates.
        val info = repository.initiateCardRegistration("Súhlasím s uložením karty.")

        // single() also checks that exactly one registration request reached the server.
        val registration = stub.area<PaymentArea>().registrations.single()
        assertEquals(info.id, registration.paymentId)
        assertEquals("consent-7", registration.consent)
        // The registration carries the id that the GDPR logger returned for the consent entry; it
        // is the first entry, so the id is "gdpr-1".
        assertEquals("gdpr-1", registration.clientRequestUniqueId)
        // The accepted text is logged wrapped in double quotes under the "Short text of the
        // consent and URL" parameter.
        assertEquals("\"Súhlasím s uložením karty.\"", loggedConsents.single().params["Short text of the consent and URL"])
        // The bank gateway is a billing service: its page registers nothing and returns to the app
        // through its failure address, so no card appears.
        val gateway = URL(info.gatewayUrl.value).openConnection() as HttpURLConnection
        // Redirects are not followed, so the gateway's own 302 and its Location header can be
        // read.
        gateway.instanceFollowRedirects = false
        assertEquals(302, gateway.responseCode)
        assertEquals(PurchaseArea.GATEWAY_FAILURE_URL, gateway.getHeaderField("Location"))
        // The gateway registered nothing, so a sync after the registration still stores no card.
        repository.syncRegisteredCard()
        assertNull(repository.observeCard().first())
    }

    /** A consent update sends the latest consent with the log entry of the text the user accepted; the card then has it. */
    @Test
    fun aConsentUpdateSendsTheLatestConsentAndTheAcceptedText() = runBlocking {
        // The seeded card has the older "consent-6". After this sync the stored card therefore
        // lacks the latest consent until updateConsent runs.
        stub.area<PaymentArea>().cards["user-1"] = mutableListOf(PaymentArea.Card(7, "4111111111111111", "consent-6"))
        repository.syncRegisteredCard()

        // updateConsent is expected to log exactly one GDPR entry; the assertion below uses
        // single().
        repository.updateConsent("Súhlasím s novými podmienkami.")

        assertEquals("\"Súhlasím s novými podmienkami.\"", loggedConsents.single().params["Short text of the consent and URL"])
        // After the update, the stored card has "consent-7", the value the config gives for the
        // latest consent.
        assertTrue(repository.observeCard().first().isCardConsentGiven("consent-7"))
    }

    @Test(expected = CardRegistrationUnavailableException::class)
    fun aRegistrationTheBackendRefusesIsUnavailable() {
        // Adding the user id to registrationRefused makes the server refuse this user's
        // registration.
        stub.area<PaymentArea>().registrationRefused += "user-1"

        // runBlocking rethrows the exception from the coroutine, so it leaves the test method and
        // matches the expected CardRegistrationUnavailableException.
        runBlocking { repository.initiateCardRegistration("Súhlasím.") }
    }
}
