/*
 * Hosts the app's single Conductor router and decides which screens it shows, both at launch and
 * when events arrive later. onCreate attaches the router, takes its collaborators from the
 * MainGraph and routes the launch intent. It then collects four event flows, and each one resets
 * the dispatcher provider state, changes one field on MainActivityRouterHelper and calls navigate.
 * doRouteIntent, shared by onCreate and onNewIntent, turns saved onboarding state into a
 * checkpoint, offers any intent URL to DeepLinkRouter and seeds the helper only while the router
 * has no root. All coroutines run in one main-thread scope that onDestroy cancels.
 */
package sk.o2.radost

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import io.ktor.http.Url
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import sk.o2.base.di.Graphs
import sk.o2.conductor.ControllerHost
import sk.o2.logger.LOG
import sk.o2.radost.intro.ui.IntroController
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.OnboardingFlow.StartedVia
import sk.o2.radost.onboarding.OnboardingFlow.State.PurchaseType
import sk.o2.radost.onboarding.OnboardingFlowStateDao
import sk.o2.radost.onboarding.asEsim
import sk.o2.scoped.createScope
import sk.o2.systempermissions.SystemPermissionStore
import sk.o2.text.AndroidLocalTexts
import sk.o2.text.Texts
import sk.o2.version.VersionChecker

class MainActivity : AppCompatActivity(), ControllerHost {
    /**
     * Main.immediate runs a launched block at once when the caller is already on the main thread,
     * so router changes made by the collectors are not re-posted.
     */
    private val scope = createScope(Dispatchers.Main.immediate)

    /**
     * Assigned in onCreate; onControllerParentGraphNotFound checks isInitialized so it can still
     * act before this happens.
     */
    private lateinit var router: Router
    private lateinit var routerHelper: MainActivityRouterHelper
    private lateinit var deepLinkRouter: DeepLinkRouter
    private lateinit var systemPermissionStore: SystemPermissionStore

    /**
     * Relies on systemPermissionStore having been assigned in onCreate; calling it earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun requestSystemPermissions() {
        systemPermissionStore.request()
    }

    /**
     * Sends the app back to the intro screen, with two paths depending on whether this activity's
     * router exists yet. Both paths skip setRoot when an IntroController is already on top, so
     * repeated calls do not rebuild the screen.
     */
    override fun onControllerParentGraphNotFound(controller: Controller) {
        if (!this::router.isInitialized) {
            // Walk up to the outermost controller and reset its router to the intro screen
            var rootController = controller
            while (true) {
                rootController = rootController.parentController ?: break
            }
            val rootRouter = rootController.router!!
            if (rootRouter.backstack.lastOrNull()?.controller !is IntroController) {
                rootRouter.setRoot(RouterTransaction.with(IntroController(false)))
            }
            return
        }

        scope.launch {
            // Yield once before checking the router's top controller
            yield()
            if (router.backstack.lastOrNull()?.controller !is IntroController) {
                router.setRoot(RouterTransaction.with(IntroController(false)))
            }
        }
    }

    override fun onBackPressed() {
        // Only when the router does not consume the press does the default activity behaviour run.
        if (router.handleBack()) return

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to the window being created;
        // the next line lets content draw behind the system bars.
        setTheme(R.style.AppTheme_NoActionBar)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val controllerContainer = findViewById<ViewGroup>(R.id.controller_container)
        router =
            Conductor.attachRouter(this@MainActivity, controllerContainer, savedInstanceState).apply {
                // NEVER keeps the root controller from being popped by back handling.
                setPopRootControllerMode(Router.PopRootControllerMode.NEVER)
            }
        val updateHelper = Graphs.get<MainGraph>()
        val dispatcherProvider = updateHelper.dispatcherProvider
        val versionChecker = updateHelper.versionChecker
        val versionUnsupportedUiHelper = updateHelper.versionUnsupportedUiHelper
        val userLoggedOutUiHelper = updateHelper.userLoggedOutUiHelper
        val onboardingLoggedOutUiHelper = updateHelper.onboardingLoggedOutUiHelper
        val subscriberDeletedOrResetUiHelper = updateHelper.subscriberDeletedOrResetUiHelper
        val languageResolver = updateHelper.languageResolver
        // Must exist before doRouteIntent and the collectors below, which all write its fields.
        this.routerHelper = MainActivityRouterHelper(
            dispatcherProvider,
            router
        )

        val deepLinkRouterFactory = updateHelper.deepLinkRouterFactory
        // Built before doRouteIntent, which hands intent URLs to it.
        this.deepLinkRouter = DeepLinkRouter(
            ControllerSetterImpl(router),
            deepLinkRouterFactory.subscriberDao,
            deepLinkRouterFactory.authLogouter,
            deepLinkRouterFactory.dynatrace,
            deepLinkRouterFactory.json
        )

        systemPermissionStore = updateHelper.systemPermissionStore

        doRouteIntent(intent, versionChecker, updateHelper.onboardingFlowDao)

        scope.launch {
            versionUnsupportedUiHelper.unsupportedVersion().collect {
                LOG.info("Unsupported version. Resetting to unsupported version screen.")
                // Only one helper field changes per event and the rest keep their earlier values;
                // for example, after a user logout, versionSupported and checkpoint stay as they
                // were while loggedIn becomes false.
                routerHelper.dispatcherProvider.resetState()
                routerHelper.versionSupported = false
                routerHelper.navigate()
            }
        }
        scope.launch {
            onboardingLoggedOutUiHelper.onboardingLoggedOut().collect {
                LOG.info("Onboarding was logged out. Resetting to intro screen.")
                routerHelper.dispatcherProvider.resetState()
                // A null checkpoint is the same value doRouteIntent uses when no onboarding is
                // under way.
                routerHelper.checkpoint = null
                routerHelper.navigate()
            }
        }
        scope.launch {
            userLoggedOutUiHelper.userLoggedOut().collect {
                LOG.info("User was logged out. Resetting to intro screen.")
                routerHelper.dispatcherProvider.resetState()
                routerHelper.loggedIn = false
                routerHelper.navigate()
            }
        }
        scope.launch {
            subscriberDeletedOrResetUiHelper.subscriberDeletedOrReset().collect {
                LOG.info("Selected subscriber was deleted or reset. Resetting to new main screen.")
                routerHelper.dispatcherProvider.resetState()
                // Unlike the logout collector, this sets loggedIn to true, so navigate rebuilds
                // the logged-in screens with fresh state.
                routerHelper.loggedIn = true
                routerHelper.navigate()
            }
        }
        languageResolver.syncLanguage()
        // Texts.impl may be null, in which case nothing is attached.
        Texts.impl?.attach(AndroidLocalTexts(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope stops all four collectors and any dynamic-link resolution still
        // pending.
        scope.cancel()
    }

    /**
     * Graph members are fetched again because onCreate kept them only in locals; the new intent is
     * routed directly and is not stored with setIntent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val updateHelper = Graphs.get<MainGraph>()
        doRouteIntent(intent, updateHelper.versionChecker, updateHelper.onboardingFlowDao)
    }

    /**
     * Works out routing inputs from graph presence and saved onboarding state, handles any deep
     * link, then seeds the router helper only on a router with no root.
     */
    private fun doRouteIntent(
        intent: Intent?,
        versionChecker: VersionChecker,
        onboardingFlowDao: OnboardingFlowStateDao
    ) {
        val isVersionSupported = versionChecker.isUpdateAvailable()
        // The presence of the onboarding graph, not its contents, decides whether saved state is
        // read at all.
        val onboardingGraphStillAlive = Graphs.getOrNull<MainOnboardingGraph>() != null
        // A checkpoint is derived only while the onboarding graph exists; a missing graph or a
        // null saved state gives null, which also counts as onboarding not started. Branch order
        // sets priority: SIM activation, then eSIM, identified customer, saved checkpoint, else
        // Start. For example, a RETAIL_SIM purchase with awaitingActivation and orderCreated, not
        // started ASSISTED, yields AwaitingMsisdnGeneration.
        val onboardingCheckpoint = if (onboardingGraphStillAlive) {
            onboardingFlowDao.loadState()?.let {
                when {
                    // This branch wins over orderCreated; a RETAIL_SIM purchase skips it even
                    // while awaiting activation and falls through to the next checks.
                    it.awaitingActivation && it.purchaseType != PurchaseType.RETAIL_SIM -> {
                        OnboardingCheckpoint.AwaitingSimActivation
                    }
                    // Flows started ASSISTED skip this branch and go on to the
                    // identified-customer, checkpoint or Start cases.
                    it.orderCreated && it.startedVia != StartedVia.ASSISTED -> {
                        // Purchase types other than E_SIM and RETAIL_SIM map to
                        // AwaitingSimDelivery.
                        when (it.purchaseType) {
                            PurchaseType.E_SIM -> {
                                // A null status, including when asEsim returns null, and RESERVED
                                // map to EsimReservation.
                                when (it.asEsim()?.status) {
                                    OnboardingFlow.State.SimType.Esim.Status.VERIFICATION_EMAIL_SENT -> OnboardingCheckpoint.EsimEmailVerification
                                    OnboardingFlow.State.SimType.Esim.Status.PURCHASED,
                                    OnboardingFlow.State.SimType.Esim.Status.COMPLETED -> OnboardingCheckpoint.EsimPurchaseDone
                                    OnboardingFlow.State.SimType.Esim.Status.RESERVED,
                                    null -> OnboardingCheckpoint.EsimReservation
                                }
                            }
                            PurchaseType.RETAIL_SIM -> OnboardingCheckpoint.AwaitingMsisdnGeneration
                            else -> OnboardingCheckpoint.AwaitingSimDelivery
                        }
                    }
                    it.customerAlreadyIdentified -> OnboardingCheckpoint.CustomerAlreadyIdentified
                    // Resume from the last saved checkpoint.
                    it.checkpoint != null -> {
                        // Being an expression over the enum, this when has to cover every
                        // Checkpoint value, so a new value needs its own mapping here.
                        when (it.checkpoint) {
                            OnboardingFlow.Checkpoint.PURCHASE_LETS_GO -> OnboardingCheckpoint.PurchaseLetsGo
                            OnboardingFlow.Checkpoint.DOCUMENT_CAPTURE -> OnboardingCheckpoint.DocumentCapture
                            OnboardingFlow.Checkpoint.DOCUMENT_REVIEW -> OnboardingCheckpoint.DocumentReview
                            OnboardingFlow.Checkpoint.FACE_CAPTURE_INSTRUCTIONS -> OnboardingCheckpoint.FaceCaptureInstructions
                            OnboardingFlow.Checkpoint.FACE_CAPTURE -> OnboardingCheckpoint.FaceCapture
                            OnboardingFlow.Checkpoint.LIVENESS_CHECK_INSTRUCTIONS -> OnboardingCheckpoint.LivenessCheckInstructions
                            OnboardingFlow.Checkpoint.LIVENESS_CHECK -> OnboardingCheckpoint.LivenessCheck
                            OnboardingFlow.Checkpoint.BIOMETRIC_CHECK -> OnboardingCheckpoint.BiometricCheck
                            OnboardingFlow.Checkpoint.ATTEMPTS_EXCEEDED -> OnboardingCheckpoint.AttemptsExceeded
                        }
                    }
                    else -> OnboardingCheckpoint.Start(it.startedVia)
                }
            }
        } else {
            null
        }
        // Also supplies loggedIn for the helper below.
        val subscriberSelectionGraphStillAlive = Graphs.getOrNull<MainSubscriberGraph>() != null
        if (intent != null) {
            // The deep link router is told whether a checkpoint was found, so a live graph with no
            // saved state is passed as false.
            val onboardingStarted = onboardingCheckpoint != null
            // Only intents that carry a data URI reach deep link handling; its string is parsed as
            // a ktor Url.
            intent.data?.toString()?.let { Url(it) }?.let { url ->
                if (deepLinkRouter.handleUrl(
                        deepLinkUrl = url,
                        isVersionSupported = isVersionSupported,
                        onboardingGraphStillAlive = onboardingStarted,
                        subscriberSelectionGraphStillAlive = subscriberSelectionGraphStillAlive
                    )
                ) {
                    // Clear the consumed deep link.
                    intent.data = null
                } else {
                    // Try to resolve the link asynchronously and route the result.
                    scope.launch {
                        // A null result leaves the intent data in place and routes nothing. The
                        // flags passed here were captured when the intent arrived and are not read
                        // again after the suspension.
                        resolveDynamicLink(url)?.let {
                            intent.data = null
                            deepLinkRouter.handleUrl(
                                deepLinkUrl = it,
                                isVersionSupported = isVersionSupported,
                                onboardingGraphStillAlive = onboardingStarted,
                                subscriberSelectionGraphStillAlive = subscriberSelectionGraphStillAlive
                            )
                        }
                    }
                }
            }
        }

        // A router already holding a root, whether restored or reached through onNewIntent, keeps
        // its screens and receives only the deep link handling above. On a first launch with
        // neither graph alive, loggedIn is false and checkpoint is null.
        if (!router.hasRootController()) {
            routerHelper.dispatcherProvider.resetState()
            routerHelper.versionSupported = isVersionSupported
            routerHelper.loggedIn = subscriberSelectionGraphStillAlive
            routerHelper.checkpoint = onboardingCheckpoint
            routerHelper.navigate()
        }
    }
}
