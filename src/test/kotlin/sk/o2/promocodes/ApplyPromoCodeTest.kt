/*
 * Logs a user in through LoggedInHarness against the stub server, creates the promo-code and
 * discount tables on the harness's driver, and assembles PromoCodesRepositoryImpl from real DAOs
 * and the API client. The processing flag is read through DiscountDaoImpl from the discount row,
 * so setUp inserts that row before any test uses the repository. The first test runs verify, apply
 * and sync in that order. It then resets the discount state and checks that the backend refuses
 * the same code as already applied.
 */
package sk.o2.promocodes

import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.EnumColumnAdapter
import kotlin.time.Clock
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.o2.auth.LoggedInHarness
import sk.o2.msisdn.Msisdn
import sk.o2.mutation.ModificationIdGeneratorImpl
import sk.o2.mutation.MutationId
import sk.o2.mutation.MutationState
import sk.o2.mutation.SentMutationHelper
import sk.o2.mutation.db.DbMutationState
import sk.o2.promocodes.db.PromoCodeQueries
import sk.o2.promocodes.db.PromoCodeSyncTimestamp
import sk.o2.promocodes.db.PromoCodeSyncTimestampQueries
import sk.o2.promocodes.remote.PromoCodesApiClientImpl
import sk.o2.radost.user.discount.db.Discount
import sk.o2.radost.user.discount.db.DiscountQueries
import sk.o2.sqldelight.IdColumnAdapter
import sk.o2.sqldelight.JsonColumnAdapter
import sk.o2.subscriber.SubscriberId
import sk.o2.promocodes.db.PromoCode as PromoCodeRow
import sk.o2.radost.user.discount.DiscountDaoImpl
import sk.o2.radost.user.discount.PromoCodeProcessingStateHolderImpl
import sk.o2.serialization.lazyJson
import sk.o2.sqldelight.DaoTransactor
import sk.o2.stubserver.AccountArea
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.SettingsArea
import sk.o2.stubserver.StubServerRule
import sk.o2.subscriber.createSubscriberId
import sk.o2.uuid.RealUuidGenerator

/**
 * A promo code the user types is verified with the backend, applied to the subscriber
 * (the promo code then counts as processing) and, after the next sync, listed among the
 * subscriber's promo codes, and the same code again is refused as already applied; a code the
 * backend refuses is reported as ineligible.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApplyPromoCodeTest {
    @get:Rule
    val stub = StubServerRule()

    private val subscriberId = createSubscriberId("sub-1", "901000001")
    private lateinit var repository: PromoCodesRepositoryImpl
    private lateinit var discountDao: DiscountDaoImpl

    @Before
    fun setUp() {
        // The account and party must exist on the stub before logIn, which authenticates as jana
        // and loads party user-1 with subscriber sub-1.
        stub.area<AuthArea>().accounts["jana"] = AuthArea.Account("heslo", "user-1")
        stub.area<AccountArea>().parties["user-1"] = AccountArea.party("user-1", "jana", customerId = "cu-1", "sub-1" to "901000001")
        // The settings area offers this code with a display name and a validity end.
        // verifyPromoCode is expected to return that name.
        stub.area<SettingsArea>().offeredPromoCodes["RADOST10"] = "Zľava 10 %" to "2027-01-31T00:00:00+01:00"
        val app = LoggedInHarness(ApplicationProvider.getApplicationContext())
        // The app's promoCode, promoCodeSyncTimestamp and discount tables, in the harness's database.
        app.driver.execute(
            null,
            "CREATE TABLE promoCode(id TEXT NOT NULL, value TEXT NOT NULL, validToTimestamp INTEGER, type TEXT NOT NULL, subscriberId TEXT NOT NULL, assignedToMsisdn TEXT, PRIMARY KEY (id, subscriberId))",
            0,
        )
        app.driver.execute(null, "CREATE TABLE promoCodeSyncTimestamp(syncTimestamp INTEGER NOT NULL, subscriberId TEXT NOT NULL)", 0)
        app.driver.execute(
            null,
            "CREATE TABLE discount(discountData TEXT, promoCode_mutationState TEXT NOT NULL, promoCode_mutationId TEXT, promoCode_mutationTimestamp INTEGER, subscriberId TEXT NOT NULL)",
            0,
        )
        app.logIn("jana", "heslo")
        // The adapters follow the table's column order: id, type, subscriberId, assignedToMsisdn.
        // Id columns map to their value classes and type maps to its enum by name.
        val promoCodeQueries = PromoCodeQueries(
            app.driver,
            PromoCodeRow.Adapter(IdColumnAdapter(::PromoCodeId), EnumColumnAdapter(), IdColumnAdapter(::SubscriberId), IdColumnAdapter(::Msisdn)),
        )
        val syncTimestampQueries = PromoCodeSyncTimestampQueries(app.driver, PromoCodeSyncTimestamp.Adapter(IdColumnAdapter(::SubscriberId)))
        val discountQueries = DiscountQueries(
            app.driver,
            Discount.Adapter(
                mutationStateAdapter = EnumColumnAdapter(),
                mutationIdAdapter = IdColumnAdapter(::MutationId),
                subscriberIdAdapter = IdColumnAdapter(::SubscriberId),
                discountDataAdapter = JsonColumnAdapter(lazyJson.value, sk.o2.radost.user.discount.Discount.Data.serializer()),
            ),
        )
        // The subscriber's discount row (written by the complex sync) keeps the promo code's state.
        discountQueries.insert(subscriberId, null, DbMutationState.NONE, null, null)
        // With force false the state is returned unchanged, so no TTL expiry can clear a pending
        // state during the test. Only a forced call resets it to None.
        val sentMutationHelper = object : SentMutationHelper {
            override fun applyTtl(state: MutationState, force: Boolean) = if (force) MutationState.None else state
        }
        discountDao = DiscountDaoImpl(discountQueries, sentMutationHelper, app.dispatcherProvider)
        repository = PromoCodesRepositoryImpl(
            apiClient = PromoCodesApiClientImpl(app.userKtor, subscriberId),
            subscriberId = subscriberId,
            promoCodeDao = PromoCodeDao(promoCodeQueries, app.dispatcherProvider),
            syncTimestampDao = PromoCodeSyncTimestampDaoImpl(syncTimestampQueries),
            processingStateHolder = PromoCodeProcessingStateHolderImpl(discountDao),
            mutationIdGenerator = ModificationIdGeneratorImpl(RealUuidGenerator()),
            dispatcherProvider = app.dispatcherProvider,
            clock = Clock.System,
            daoTransactor = object : DaoTransactor {
                // All queries share app.driver, and SQLDelight transactions belong to the driver.
                // Statements made through other queries inside body therefore join this
                // transaction.
                override fun <T> transaction(body: () -> T): T = promoCodeQueries.transactionWithResult { body() }
            },
        )
    }

    @Test
    fun verifiedCodeIsAppliedAndListedAfterSync() = runBlocking {
        // Verifying alone does not change the processing flag, which the next line still reads as
        // false.
        assertEquals(EligiblePromoCode("RADOST10", "Zľava 10 %"), repository.verifyPromoCode("RADOST10"))
        assertFalse(repository.observeMutationState().first())

        // Applying makes the processing flag true. That flag is read back from the discount row.
        repository.applyPromoCode("RADOST10")

        assertTrue(repository.observeMutationState().first())
        // The sync fetches the subscriber's promo codes from the backend. After the apply, the
        // code comes back with type USED.
        repository.syncPromoCodes()
        val codes = repository.observePromoCodes().first()
        assertEquals(listOf("RADOST10" to PromoCode.Type.USED), codes.map { it.value to it.type })

        // The refresh after the backend's answer releases the request's lock; the same code again is refused as already applied.
        discountDao.saveDiscountData(null, subscriberId, fullRefresh = true)
        // runCatching captures whatever was thrown. If nothing was thrown, or a different
        // exception was, the cast on the next line throws and the test fails.
        val again = runCatching { repository.verifyPromoCode("RADOST10") }.exceptionOrNull()
        assertEquals("RA_ACQ_ALREADY_APPLIED", (again as IneligiblePromoCodeException).reason)
    }

    @Test
    fun refusedCodeIsIneligible() = runBlocking {
        try {
            // NEPLATNY is not among the codes the settings area offers, so the backend refuses it.
            repository.verifyPromoCode("NEPLATNY")
            fail("an ineligible code must not verify")
        } catch (e: IneligiblePromoCodeException) {
            // The exception carries the code that was tried, not a reason string.
            assertEquals("NEPLATNY", e.promoCode)
        }
        // No promotions yet: the backend's 404 syncs to an empty list.
        repository.syncPromoCodes()
        assertEquals(emptyList<PromoCode>(), repository.observePromoCodes().first())
    }
}
