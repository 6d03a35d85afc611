package sk.o2.chat

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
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
import sk.o2.radost.EnvironmentConfigImpl
import sk.o2.radost.R
import sk.o2.radost.db.AppDatabase
import sk.o2.radost.db.db.Schema
import sk.o2.radost.db.di.DatabaseModule
import sk.o2.serialization.lazyJson
import sk.o2.url.Url
import sk.o2.url.UrlDaoImpl

/**
 * Job 2.7 (and the purchase screens' chat button): the chat opens, in the browser, the support
 * address that the backend's catalogue sets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UnauthorizedChatTest {

    class HostActivity : AppCompatActivity() {
        lateinit var router: Router

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme_NoActionBar)
            super.onCreate(savedInstanceState)
            val container = FrameLayout(this)
            setContentView(container)
            router = Conductor.attachRouter(this, container, savedInstanceState)
        }
    }

    /** Stands for the screen with the chat button. */
    class ScreenStandIn : Controller() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View =
            FrameLayout(container.context)
    }

    @Test
    fun theChatOpensTheCataloguesSupportAddress() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val database = DatabaseModule.database(AndroidSqliteDriver(AppDatabase.Schema, activity, null), lazyJson.value)
        val dispatchers = DispatcherProviderImpl()
        val urlDao = UrlDaoImpl(database.urlQueries, dispatchers)
        urlDao.saveUrls(mapOf("support" to Url("https://support.example.sk/chat")))
        val screen = ScreenStandIn()
        activity.router.setRoot(RouterTransaction.with(screen))
        shadowOf(Looper.getMainLooper()).idle()
        val launcher = UnauthorizedChatLauncherFactoryImpl(
            urlDao,
            dispatchers,
            LanguageResolverImpl(dispatchers, LocaleProviderImpl(), KeyValueStoreImpl(database.keyValueQueries, lazyJson.value, dispatchers)),
            EnvironmentConfigImpl(),
        ).createLauncher(screen)

        // As the screens' chatClicked does: launched from the UI; the address is read off the UI thread.
        val job = MainScope().launch { launcher.launchChat() }
        val deadline = System.currentTimeMillis() + 5_000
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://support.example.sk/chat", opened.dataString)
    }
}
