/*
 * Starts the app as it starts for real, with fresh graphs and the stub server, and waits for the
 * background config sync. It reads the config table with raw SQL through its own driver on the
 * app's database file. It polls every 50 ms for up to 60 seconds until a value appears.
 */
package sk.o2.businessmessages

import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.o2.radost.App
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.db.AppDatabase
import sk.o2.radost.db.db.Schema
import sk.o2.stubserver.ConfigArea
import sk.o2.stubserver.WithStubServer

/**
 * From the app's start: the config sync turns the server's months for deleting business
 * messages into the stored time to live (months of 30 days, in milliseconds).
 */
@RunWith(RobolectricTestRunner::class)
class BusinessMessageTtlAtStartTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    private val app = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun theStartStoresTheBusinessMessageTtl() {
        val deadline = System.currentTimeMillis() + 60_000
        val db = AndroidSqliteDriver(AppDatabase.Schema, app, "radost")
        // Returns the first row's value, or null while the key has not been written yet.
        fun value(): String? = db.executeQuery(
            null,
            "SELECT value FROM config WHERE key = 'business_message_delete_config_key'",
            { QueryResult.Value(if (it.next().value) it.getString(0) else null) },
            0,
        ).value
        while (System.currentTimeMillis() < deadline && value() == null) Thread.sleep(50)
        // 2 months × 30 days × 86,400,000 ms per day = 5,184,000,000.
        assertEquals("5184000000", value())
        db.close()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun prepareServer() {
            // Set in @BeforeClass, so the stub server has the value before any test's app start
            // asks for the config.
            server.area<ConfigArea>().values["API.businessMessage.delete.news.months"] = JsonPrimitive(2)
        }
    }
}
