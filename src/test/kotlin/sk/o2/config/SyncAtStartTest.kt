package sk.o2.config

import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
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
import sk.o2.stubserver.CatalogueArea
import sk.o2.stubserver.ConfigArea
import sk.o2.stubserver.WithStubServer

/**
 * From the app's start: App's graph starts the config sync and the catalogue sync, which
 * fetch from the stand-in server and store the configuration and the catalogue's URLs.
 */
@RunWith(RobolectricTestRunner::class)
class SyncAtStartTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    private val app = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun theStartStoresTheServersConfigAndCatalogue() {
        // The app's own connection writes; this test reads the same file once both calls are done.
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline &&
            !(server.calls.any { it.path.endsWith("configuration/1.0.0") } && server.calls.any { it.path.endsWith("productCatalogue/1.0.0") })
        ) {
            Thread.sleep(50)
        }
        val db = AndroidSqliteDriver(AppDatabase.Schema, app, "radost")
        fun value(sql: String): String? =
            db.executeQuery(null, sql, { QueryResult.Value(if (it.next().value) it.getString(0) else null) }, 0).value
        val ttl = "SELECT value FROM config WHERE key = 'product_catalogue_ttl'"
        val support = "SELECT value FROM url WHERE key = 'support'"
        // The answers are stored after they arrive: wait for both rows, however slow the machine.
        while (System.currentTimeMillis() < deadline && (value(ttl) != "900000" || value(support) == null)) Thread.sleep(50)
        assertEquals("900000", value(ttl))
        assertEquals("https://support.test/", value(support))
        db.close()
    }

    companion object {
        /** The stand-in server and its state are there before Robolectric creates App. */
        @JvmStatic
        @BeforeClass
        fun prepareServer() {
            server.area<ConfigArea>().values["API.productCatalogue.TTL.sec"] = JsonPrimitive(900)
            server.area<CatalogueArea>().set("urls", buildJsonObject { put("support", "https://support.test/") })
        }
    }
}
