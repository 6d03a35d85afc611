/*
 * Builds the messages DAO and repository on an in-memory app database, with an approvals flow and
 * a notification displayer that only records cancelled ids. This lets the repository's effects on
 * consent and notifications be checked directly. Messages are written through the DAO for a given
 * subscriber and read through the repository, which was built for subscriberId. The schema comes
 * from AppDatabase.Schema, so these are the app's real tables.
 */
package sk.o2.businessmessages

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.o2.approvals.Approval
import sk.o2.approvals.ApprovalId
import sk.o2.approvals.ApprovalRepository
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.notifications.NotificationDisplayer
import sk.o2.radost.db.AppDatabase
import sk.o2.radost.db.db.Schema
import sk.o2.radost.db.di.DatabaseModule
import sk.o2.serialization.lazyJson
import sk.o2.subscriber.SubscriberId
import sk.o2.subscriber.createSubscriberId

/**
 * The inbox on the app's database: messages stored for the subscriber (as the push processor
 * stores them) make the inbox, newest first, filterable by category; opening one marks it seen and
 * removes its system notification; deleting removes it; the notification method is the
 * subscriber's consent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BusinessMessagesInboxTest {
    private val subscriberId = createSubscriberId("sub-1", "901000001")
    /**
     * Notification ids passed to cancel, in call order.
     */
    private val cancelled = mutableListOf<Int>()
    /**
     * A StateFlow, so observeApprovals emits the new list after every update. The
     * notification-method test reads its consent back through it.
     */
    private val approvals = MutableStateFlow<List<Approval>>(emptyList())
    private lateinit var driver: SqlDriver
    private lateinit var dao: BusinessMessagesDaoImpl
    private lateinit var repository: BusinessMessagesRepositoryImpl

    @Before
    fun setUp() {
        // A null name gives a fresh in-memory database for each test; tearDown closes it.
        driver = AndroidSqliteDriver(AppDatabase.Schema, ApplicationProvider.getApplicationContext<Application>(), null)
        val database = DatabaseModule.database(driver, lazyJson.value)
        val dispatchers = DispatcherProviderImpl()
        dao = BusinessMessagesDaoImpl(database.businessMessageQueries, dispatchers)
        val approvalRepository = object : ApprovalRepository {
            override fun observeApprovals(): Flow<List<Approval>> = approvals
            // Returns null when no approval has that id.
            override suspend fun approval(id: ApprovalId) = approvals.value.firstOrNull { it.id == id }
            // Does nothing, so only update changes the list.
            override suspend fun refresh() {}
            override suspend fun update(approval: Approval) {
                // Drops any approval with the same id and appends the new one. A second
                // setNotificationMethod therefore replaces the consent rather than adding another.
                approvals.value = approvals.value.filter { it.id != approval.id } + approval
            }
        }
        val displayer = object : NotificationDisplayer {
            // Shown notifications are not tracked; only cancellations are.
            override fun show(title: String, id: Int, desc: String, url: String?) {}
            override fun cancel(id: Int) { cancelled += id }
        }
        repository = BusinessMessagesRepositoryImpl(subscriberId, dao, approvalRepository, dispatchers, displayer)
    }

    @After
    fun tearDown() = driver.close()

    /**
     * Title, body and action URL all carry the id. seen starts false, and there is one browser
     * action.
     */
    private fun message(id: String, category: BusinessMessage.Category, timestamp: Long) =
        BusinessMessage(BusinessMessage.Id(id), category, "t$id", "b$id", timestamp, null,
            listOf(BusinessMessage.Action(BusinessMessage.Action.Type.BROWSER, "Open", "https://example.invalid/$id")), false)

    @Test
    fun inboxFilterSeenAndDelete() = runBlocking {
        // The timestamps differ from the insert order, so newest first gives 2 (3,000), 3 (2,000),
        // 1 (1,000).
        dao.insert(message("1", BusinessMessage.Category.PAYMENT, 1_000), subscriberId)
        dao.insert(message("2", BusinessMessage.Category.NEWS, 3_000), subscriberId)
        dao.insert(message("3", BusinessMessage.Category.PAYMENT, 2_000), subscriberId)
        // The newest message overall, but it belongs to another subscriber, so it must not appear
        // in this repository's inbox.
        dao.insert(message("x", BusinessMessage.Category.NEWS, 4_000), createSubscriberId("sub-2", "901000002"))

        assertEquals(listOf("2", "3", "1"), repository.messages(emptySet()).first().map { it.id.value })
        assertEquals(setOf(BusinessMessage.Category.PAYMENT, BusinessMessage.Category.NEWS), repository.categories().first())
        // The filter keeps the newest-first order: 3 (2,000) before 1 (1,000).
        assertEquals(listOf("3", "1"), repository.messages(setOf(BusinessMessage.Category.PAYMENT)).first().map { it.id.value })
        assertEquals("https://example.invalid/1", repository.message(BusinessMessage.Id("1")).first()!!.actions!!.single().value)

        repository.markAsSeen(BusinessMessage.Id("1"))
        assertTrue(repository.message(BusinessMessage.Id("1")).first()!!.seen)
        // The notification id cancelled for message "1" is the hash code of its id string.
        assertEquals(listOf("1".hashCode()), cancelled)

        repository.deleteMessage(BusinessMessage.Id("2"))
        assertNull(repository.message(BusinessMessage.Id("2")).first())
        // Messages 1 and 3 remain for sub-1. Message x belongs to sub-2 and is not counted.
        assertEquals(2L, dao.observeCount(subscriberId).first())
    }

    @Test
    fun notificationMethodIsTheConsent() = runBlocking {
        // No consent has been stored yet, so the method is null.
        assertNull(repository.notificationMethod().first())
        repository.setNotificationMethod(BusinessNotificationMethod.PUSH)
        assertEquals(BusinessNotificationMethod.PUSH, repository.notificationMethod().first())
        // Setting SMS after PUSH replaces the first choice, so the latest call wins.
        repository.setNotificationMethod(BusinessNotificationMethod.SMS)
        assertEquals(BusinessNotificationMethod.SMS, repository.notificationMethod().first())
    }
}
