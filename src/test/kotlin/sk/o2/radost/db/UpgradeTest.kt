package sk.o2.radost.db

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.o2.keyvaluestore.KeyValueStoreMigration
import sk.o2.radost.EnvironmentConfigImpl
import sk.o2.radost.db.db.AppDatabaseImpl
import sk.o2.radost.db.db.Schema
import sk.o2.radost.db.di.AndroidSqlDriverBinding
import sk.o2.radost.db.migration.Migration1
import sk.o2.sharedpreferences.RealSharedPreferencesFactory

/**
 * Job 10.18: a database left by the first version is upgraded on the next start, through the
 * app's own SqlDriver binding and its migrations: it ends with exactly the tables a new install
 * gets, the steps' data changes applied and the legacy preferences carried over.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpgradeTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aVersionOneDatabaseIsUpgradedToTheCurrentSchema() {
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("radost").apply { parentFile?.mkdirs() }, null).use { db ->
            AppDatabaseImpl.Schema.version1Tables.forEach(db::execSQL)
            db.execSQL("INSERT INTO keyValue(key, value) VALUES ('tokens', 'old'), ('onboarding_tokens', 'old'), ('kept', 'yes')")
            db.version = 1
        }
        context.getSharedPreferences("prefsDefault", Context.MODE_PRIVATE).edit()
            .putString("selected_language", "hu").putString("userProfile", "dropped").commit()

        val prefs = RealSharedPreferencesFactory(context)
        val upgraded = object : AndroidSqlDriverBinding {}.driver(
            context,
            EnvironmentConfigImpl(),
            prefs,
            setOf(Migration1(), KeyValueStoreMigration(prefs, EnvironmentConfigImpl())),
        )
        val fresh = AndroidSqliteDriver(AppDatabase.Schema, context, "fresh")

        assertEquals(fresh.columns(), upgraded.columns())
        assertEquals(AppDatabase.Schema.version, upgraded.userVersion())
        assertNull(upgraded.value("tokens"))
        assertEquals("""{"accessToken":"DUMMY_ONBOARDING_ACCESS_TOKEN","refreshToken":"DUMMY_ONBOARDING_REFRESH_TOKEN"}""", upgraded.value("onboarding_tokens"))
        assertEquals("yes", upgraded.value("kept"))
        assertEquals("hu", upgraded.value("selected_language"))
        assertNull(upgraded.value("userProfile"))
        upgraded.close()
        fresh.close()
    }

    private fun SqlDriver.strings(sql: String): List<String> =
        executeQuery(null, sql, { cursor ->
            QueryResult.Value(buildList { while (cursor.next().value) add(cursor.getString(0)!!) })
        }, 0).value

    private fun SqlDriver.columns(): Map<String, List<String>> =
        strings("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'android_%' AND name NOT LIKE 'sqlite_%'")
            .associateWith { table -> strings("SELECT name || ' ' || type || ' ' || \"notnull\" FROM pragma_table_info('$table')").sorted() }
            .toSortedMap()

    private fun SqlDriver.userVersion(): Long =
        executeQuery(null, "PRAGMA user_version", { QueryResult.Value(if (it.next().value) it.getLong(0) else null) }, 0).value!!

    private fun SqlDriver.value(key: String): String? =
        executeQuery(null, "SELECT value FROM keyValue WHERE key = ?", { QueryResult.Value(if (it.next().value) it.getString(0) else null) }, 1) {
            bindString(0, key)
        }.value
}
