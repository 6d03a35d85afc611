/*
 * Runs the consent sheet on a hand-built set of dependencies and checks what its continue button
 * does. The test wires an in-memory database, HTTP clients and a ConsentSenderImpl, then registers
 * a graph that gives ConsentDialogController its view model factory. It pushes the sheet as a
 * dialog whose target is OpenerController and toggles switches through Compose semantics actions.
 * It then polls until the stub server records a "TERMS" payload. Finally it checks four results:
 * the back stack, the opener's callback, the consents stored locally and the payload the server
 * received.
 */
package sk.o2.radost.intro.ui.consent

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.o2.base.EnvironmentConfigHolder
import sk.o2.base.di.Graph
import sk.o2.base.di.Graphs
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.consent.Consent
import sk.o2.consent.ConsentApiClient
import sk.o2.consent.ConsentDao
import sk.o2.consent.ConsentSenderImpl
import sk.o2.consent.ui.ConsentNavigator
import sk.o2.device.DeviceMetadataProviderImpl
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.install.InstallIdProviderImpl
import sk.o2.keyvaluestore.KeyValueStoreImpl
import sk.o2.language.LanguageResolverImpl
import sk.o2.language.LocaleProviderImpl
import sk.o2.net.di.NetModule
import sk.o2.radost.ControllerHostActivity
import sk.o2.radost.EnvironmentConfigImpl
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.db.AppDatabase
import sk.o2.radost.db.db.Schema
import sk.o2.radost.db.di.DatabaseModule
import sk.o2.radost.intro.ui.consent.di.ConsentDialogControllerGraph
import sk.o2.radost.intro.ui.consent.di.ConsentViewModelFactory
import sk.o2.scoped.Scoped
import sk.o2.serialization.lazyJson
import sk.o2.stubserver.IntroArea
import sk.o2.stubserver.StubServerRule
import sk.o2.text.AndroidLocalTexts
import sk.o2.text.TextsSetup
import sk.o2.url.UrlDaoImpl
import sk.o2.uuid.RealUuidGenerator

/**
 * The consent sheet that the intro opens before ordering or logging in. Continuing with
 * the switched consents stores them, sends them to the (stand-in) backend and resumes the controller that opened
 * it, as IntroController.openConsents joins it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentSheetTest {

    /**
     * The stub server's IntroArea is read twice: while polling for the sent consents and in the
     * final payload check.
     */
    @get:Rule
    val stub = StubServerRule()

    /**
     * This is an empty rule because the test builds the activity itself; node queries find
     * whatever Compose content the pushed dialog shows.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    /** Stands for the intro: the controller that opens the sheet and resumes afterwards. */
    class OpenerController : Controller(), ConsentNavigator {
        // Only onConsentsConfirmed sets this flag, and the final assertion reads it to prove the
        // sheet called back into its target.
        var confirmed = false

        // A bare FrameLayout is enough, because the opener only has to sit in the back stack and
        // receive the callback.
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View =
            FrameLayout(container.context)

        override fun onConsentsConfirmed() {
            confirmed = true
        }
    }

    @Test
    fun theSwitchedConsentsAreSentAndTheOpenerResumes() {
        // setup() takes the activity through create, start and resume, so its router is ready for
        // setRoot below.
        val activity = Robolectric.buildActivity(ControllerHostActivity::class.java).setup().get()
        // Texts are initialised before any screen is built, so the sheet's strings resolve when it
        // composes.
        TextsSetup(AndroidLocalTexts(activity.application)).initialize()
        // A null database name gives an in-memory database, so every run starts with no stored
        // consents.
        val driver = AndroidSqliteDriver(AppDatabase.Schema, activity, null)
        val database = DatabaseModule.database(driver, lazyJson.value)
        val dispatchers = DispatcherProviderImpl()
        val keyValueStore = KeyValueStoreImpl(database.keyValueQueries, lazyJson.value, dispatchers)
        val environmentConfig = EnvironmentConfigImpl()
        // As App's companion does at start: the sheet's terms link depends on the project.
        EnvironmentConfigHolder.environmentConfigImpl = environmentConfig
        // The OkHttp client shares the key-value store with the install id and language resolver,
        // so they all use the same in-memory database.
        val okHttp = NetModule.appOkHttpClient(
            InstallIdProviderImpl(keyValueStore, RealUuidGenerator()),
            RealUuidGenerator(),
            DeviceMetadataProviderImpl(activity),
            LanguageResolverImpl(dispatchers, LocaleProviderImpl(), keyValueStore),
            environmentConfig,
        )
        val ktor = NetModule.appKtor(okHttp, NetModule.baseKtorClientConfig(environmentConfig, lazyJson.value))
        // The DAO and the queries come from the same database, so observeConsents further down
        // reads exactly what the sheet stored.
        val consentSender = ConsentSenderImpl(
            ConsentDao(dispatchers, database.consentQueries),
            database.consentQueries,
            ConsentApiClient(ktor),
        )
        // This graph has no parent and no scoped objects. It only supplies the factory that
        // ConsentDialogController looks up.
        val graph = object : Graph, ConsentDialogControllerGraph {
            override val parent: Graph? = null
            override val scoped: Set<Scoped> = emptySet()
            override val consentViewModelFactory =
                ConsentViewModelFactory(dispatchers, consentSender, UrlDaoImpl(database.urlQueries, dispatchers))
        }
        // The graph is registered before the controller is pushed, so the lookup can find it when
        // the sheet is created.
        Graphs.updateAll { it.addGraph(graph) }

        val opener = OpenerController()
        // The opener is made root so that, once the sheet closes, the back stack should hold the
        // opener alone.
        activity.router.setRoot(RouterTransaction.with(opener))
        // targetController links the sheet to the opener; without it the onConsentsConfirmed
        // callback would have no receiver.
        activity.router.pushDialogOnce("consents") {
            ConsentDialogController().also { it.targetController = opener }
        }
        // Idling the main looper lets the dialog attach and compose before any node is queried.
        shadowOf(Looper.getMainLooper()).idle()

        // Each card's switch drives its own consent: "Pokračovať s výberom" waits for the terms of use.
        val continueButton = compose.onNodeWithTag("consentScreenButtonsSecondaryPositiveButton")
        // Switches are addressed by their position among toggleable nodes. Switch 0 is the one the
        // continue button waits for, and switch 3 is left off.
        val switches = compose.onAllNodes(isToggleable())
        switches[1].performSemanticsAction(SemanticsActions.OnClick)
        // With only switch 1 on, the button is still disabled. This shows that switch 1 alone does
        // not unlock it.
        continueButton.assertIsNotEnabled()
        switches[0].performSemanticsAction(SemanticsActions.OnClick)
        switches[0].assertIsOn()
        switches[1].assertIsOn()
        switches[3].assertIsOff()
        continueButton.performSemanticsAction(SemanticsActions.OnClick)
        // The consents go out on the sender's own IO scope.
        val deadline = System.currentTimeMillis() + 30_000
        // The loop ends as soon as the server holds a "TERMS" entry. If the deadline passes first,
        // the assertions below fail rather than hang.
        while (stub.area<IntroArea>().consents["TERMS"] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // One more idle runs any main-thread work queued after the send, such as closing the
        // dialog and calling the opener.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(opener), activity.router.backstack.map { it.controller })
        assertTrue(opener.confirmed)
        // The expected set includes TECHNICAL_TRACKING, although the test never touched that
        // switch.
        assertEquals("terms and analytics given on the sheet, marketing not",
            setOf(Consent.Type.TERMS_OF_USE, Consent.Type.TECHNICAL_TRACKING, Consent.Type.ANALYTICS_TRACKING),
            runBlocking { consentSender.observeConsents(Consent.Type.entries.toSet()).first() })
        // filterKeys keeps only TERMS_OF_USE, so other keys in the same payload do not affect the
        // check.
        assertEquals(mapOf("TERMS_OF_USE" to "GIVEN"), stub.area<IntroArea>().consents["TERMS"]?.filterKeys { it == "TERMS_OF_USE" })
    }
}
