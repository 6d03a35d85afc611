package sk.o2.radost.purchase.interruption

import com.bluelinelabs.conductor.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.o2.base.di.Graphs
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.awaitMain
import sk.o2.radost.awaitTop
import sk.o2.radost.di.AppGraph
import sk.o2.radost.intro.ui.IntroController
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.initialFaceRecoState
import sk.o2.radost.startAsNewProcess
import sk.o2.stubserver.PurchaseArea
import sk.o2.stubserver.WithStubServer

/**
 * A purchase whose face check has identified the customer [tuid], resumed by a new process on the
 * pre-order checks; they run once the contact e-mail is given, which comes after the activity has
 * started, so that the screen they lead to, whose animation never ends, opens after the start's
 * idle looper runs. For the checks' stop screen and order-execution screen.
 */
internal fun resumeAtThePreOrderChecks(tuid: String): Router {
    val dao = { Graphs.get<AppGraph>().onboardingFlowDaoFactory() }
    dao().saveState(
        OnboardingFlow.State(
            faceRecoState = initialFaceRecoState(tuid),
            customerAlreadyIdentified = true,
        )
    )
    val router = startAsNewProcess()
    dao().saveState(dao().loadState()!!.copy(email = "jana@example.sk"))
    return router
}

/**
 * A customer whom the pre-order checks find on the blacklist gets the stop screen: the
 * purchase session ends, and the screen's button leads out to the intro.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseStopShopTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    private val dao get() = Graphs.get<AppGraph>().onboardingFlowDaoFactory()

    @Test
    fun aBlacklistedCustomerIsStoppedAndLedOutToTheIntro() {
        val purchase = server.area<PurchaseArea>()
        purchase.identify("tuid-8-6", PurchaseArea.Person("Jana", "Nová", "Hlavná", "1", "Bratislava", "81101", "SK"))
        purchase.blacklistedNames += "Jana Nová"

        // The stop screen's animation never ends.
        val router = resumeAtThePreOrderChecks("tuid-8-6")
        val stop = router.awaitTop { it is PurchaseStopShopController && it.view != null } as PurchaseStopShopController
        // The check logs the purchase session out.
        awaitMain { Unit.takeIf { dao.loadState() == null } }
        stop.viewModel.buttonClicked()
        router.awaitTop { it is IntroController }

        assertEquals(1, router.backstackSize)
        assertNull(dao.loadState())
    }
}
