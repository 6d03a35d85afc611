package sk.o2.radost

import android.os.Bundle
import android.os.Looper
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bribetra.android.dot.face.DotFace
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import sk.o2.base.di.GraphStore
import sk.o2.base.di.Graphs
import sk.o2.conductor.ControllerHost
import sk.o2.customer.CustomerId
import sk.o2.customer.db.Customer
import sk.o2.radost.db.AppDatabase
import sk.o2.radost.db.db.Schema
import sk.o2.radost.db.di.DatabaseModule
import sk.o2.serialization.lazyJson
import sk.o2.user.UserId
import java.time.Duration
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import java.util.function.Supplier
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * For tests that start the app as a phone does (Robolectric creates App from the manifest before
 * the test): empties the graph store after each test, as a new process would have it, so the next
 * test's App can add its graphs again. Under the lock that the app's own graph changes take: a change
 * still running from this test (a login finishing on a background thread) publishes its copy first,
 * instead of putting this test's graphs back after the reset.
 *
 * With [faceEngineStarted] the test begins behind the face engine's licence check (see
 * [startFaceEngine]), as every test that goes through the purchase's graph must; the engine is
 * stopped again after each test.
 *
 * An exception that no thread catches fails the test that it came in (see [uncaughtExceptions]).
 */
class FreshGraphsRule(private val faceEngineStarted: Boolean = false) : ExternalResource() {
    override fun before() {
        uncaughtExceptions().clear()
        if (faceEngineStarted) startFaceEngine()
    }

    override fun after() {
        synchronized(Graphs) { Graphs.graphStore = GraphStore() }
        faceEngineFlag().set(false)
        uncaughtExceptions().firstOrNull()?.let { throw AssertionError("An exception that no thread caught", it) }
    }
}

/**
 * A phone's runtime gives the app a last handler for an exception that no thread catches, which
 * ends the app with the exception logged. The test JVM has none, so the Crashlytics handler that
 * App's start installs, finding nothing to hand the exception on to, ends the whole test JVM with
 * System.exit(1), without a word, in whatever test is running then. This handler takes the runtime's
 * place for the JVM: it prints the exception and keeps it for [FreshGraphsRule] to fail its test.
 * Each Robolectric sandbox has its own copy of this file's classes, so the handler is found again
 * as the JVM's default handler that is a [Supplier] of its list.
 */
@Suppress("UNCHECKED_CAST")
private fun uncaughtExceptions(): MutableList<Throwable> {
    (Thread.getDefaultUncaughtExceptionHandler() as? Supplier<*>)?.let { return it.get() as MutableList<Throwable> }
    val caught = Collections.synchronizedList(mutableListOf<Throwable>())
    Thread.setDefaultUncaughtExceptionHandler(object : Thread.UncaughtExceptionHandler, Supplier<MutableList<Throwable>> {
        override fun uncaughtException(thread: Thread, exception: Throwable) {
            System.err.println("Uncaught in $thread:")
            exception.printStackTrace()
            caught += exception
        }

        override fun get() = caught
    })
    return caught
}

/**
 * The test's own start of the face engine: the purchase's graph starts the engine, whose licence
 * check refuses the app's licence (no valid one exists here), so a test of the purchase begins
 * behind that check by setting the engine's started flag itself, as a licensed start leaves it.
 */
fun startFaceEngine() = faceEngineFlag().set(true)

private fun faceEngineFlag(): AtomicBoolean =
    DotFace::class.java.getDeclaredField("initialized").apply { isAccessible = true }.get(DotFace.getInstance()) as AtomicBoolean

/**
 * Runs the main looper one task at a time until [value] gives a result (a screen with an endless
 * animation never lets the looper idle, so ShadowLooper.idleMainLooper() would not return). While
 * the looper is idle the clock moves as the wait does, so frames and delayed tasks come as on a phone.
 */
fun <T : Any> awaitMain(timeoutMillis: Long = 30_000, value: () -> T?): T {
    val looper = shadowOf(Looper.getMainLooper())
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < deadline) {
        value()?.let { return it }
        if (looper.isIdle) {
            Thread.sleep(10)
            ShadowSystemClock.advanceBy(Duration.ofMillis(10))
        } else {
            looper.runOneTask()
        }
    }
    error("Timed out: ${value()}")
}

/**
 * What a new process over the stored data does: an empty graph store, App.onCreate, then
 * MainActivity started as the launcher starts it; the router of its screens.
 */
fun startAsNewProcess(): Router {
    Graphs.graphStore = GraphStore()
    ApplicationProvider.getApplicationContext<App>().onCreate()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    return Conductor.attachRouter(activity, activity.findViewById<ViewGroup>(R.id.controller_container), null)
}

/** Stores the customer [customerId] of [userId], as the login does before it stores the customer's lines. */
fun storeCustomer(customerId: CustomerId, userId: UserId) =
    DatabaseModule.database(AndroidSqliteDriver(AppDatabase.Schema, ApplicationProvider.getApplicationContext(), "radost"), lazyJson.value)
        .customerQueries.insertOrReplace(Customer(customerId, null, false, userId))

/** The router's top controller, once [until] holds for it. */
fun Router.awaitTop(until: (Controller) -> Boolean): Controller =
    awaitMain { backstack.lastOrNull()?.controller?.takeIf(until) }

/** A plain activity with the app's theme that hosts a Conductor router, for a screen tried alone. */
class ControllerHostActivity : AppCompatActivity(), ControllerHost {
    lateinit var router: Router

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme_NoActionBar)
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        setContentView(container)
        router = Conductor.attachRouter(this, container, savedInstanceState)
    }

    override fun onControllerParentGraphNotFound(controller: Controller) = error("no graph for $controller")

    override fun requestSystemPermissions() = Unit
}

/** An empty screen that stands for the one a sheet or dialog opens over. */
class BlankController : Controller() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View =
        FrameLayout(container.context)
}

/**
 * Compose's main-thread dispatcher outlives the tests of this sandbox, and an earlier test that ended
 * with its callback queued (the looper's queue is dropped between tests) left it marked as scheduled,
 * so a screen would not recompose for its next state. The earlier tests' work still queued in it is
 * dropped, all but the global snapshot's notifier that every screen needs.
 */
fun composeDispatcherAfterEarlierTests() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
    synchronized(field("lock").get(dispatcher)!!) {
        @Suppress("UNCHECKED_CAST")
        (field("toRunTrampolined").get(dispatcher) as MutableCollection<Any?>).retainAll { "GlobalSnapshotManager" in it.toString() }
        (field("toRunOnFrame").get(dispatcher) as MutableList<*>).clear()
        field("choreographer").set(dispatcher, Choreographer.getInstance())
        field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
        field("scheduledFrameDispatch").setBoolean(dispatcher, false)
    }
    dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
}
