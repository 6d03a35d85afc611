/*
 * Checks that the chat launcher opens the support URL held in the URL table. An in-memory database
 * is given a "support" URL, a blank controller becomes the router's root, and a launcher built
 * from UrlDaoImpl, the language resolver and the environment config is run from the main scope.
 * The activity the launcher starts must be a view of exactly that address.
 */
package sk.o2.chat

import android.content.Intent
import android.os.Looper
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.bluelinelabs.conductor.RouterTransaction
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.keyvaluestore.KeyValueStoreImpl
import sk.o2.language.LanguageResolverImpl
import sk.o2.language.LocaleProviderImpl
import sk.o2.radost.BlankController
import sk.o2.radost.ControllerHostActivity
import sk.o2.radost.EnvironmentConfigImpl
import sk.o2.radost.awaitMain
import sk.o2.radost.db.AppDatabase
import sk.o2.radost.db.db.Schema
import sk.o2.radost.db.di.DatabaseModule
import sk.o2.serialization.lazyJson
import sk.o2.url.Url
import sk.o2.url.UrlDaoImpl

/**
 * The chat (the purchase screens' chat button among others) opens, in the browser, the support
 * address that the backend's catalogue sets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UnauthorizedChatTest {

    @Test
    fun theChatOpensTheCataloguesSupportAddress() {
        val activity = Robolectric.buildActivity(ControllerHostActivity::class.java).setup().get()
        // A null name makes AndroidSqliteDriver open an in-memory database, so each run starts
        // from the schema's empty tables.
        val database = DatabaseModule.database(AndroidSqliteDriver(AppDatabase.Schema, activity, null), lazyJson.value)
        val dispatchers = DispatcherProviderImpl()
        val urlDao = UrlDaoImpl(database.urlQueries, dispatchers)
        urlDao.saveUrls(mapOf("support" to Url("https://support.example.sk/chat")))
        val screen = BlankController()
        activity.router.setRoot(RouterTransaction.with(screen))
        // Runs the main looper's queued work so the root transaction is carried out before the
        // launcher is created for the screen.
        shadowOf(Looper.getMainLooper()).idle()
        val launcher = UnauthorizedChatLauncherFactoryImpl(
            urlDao,
            dispatchers,
            LanguageResolverImpl(dispatchers, LocaleProviderImpl(), KeyValueStoreImpl(database.keyValueQueries, lazyJson.value, dispatchers)),
            EnvironmentConfigImpl(),
        ).createLauncher(screen)

        // As the screens' chatClicked does: launched from the UI; the address is read off the UI thread.
        val job = MainScope().launch { launcher.launchChat() }
        // The block gives null until the launched coroutine has completed, so the intent checks
        // below run only after launchChat has returned.
        awaitMain { job.takeIf { it.isCompleted } }

        // Robolectric records the activities started from this activity. nextStartedActivity hands
        // back the first unread one, or null if launchChat started nothing.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://support.example.sk/chat", opened.dataString)
    }
}
