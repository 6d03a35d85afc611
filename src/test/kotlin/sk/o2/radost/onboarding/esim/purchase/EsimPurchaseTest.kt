/*
 * Each test stores a paid eSIM purchase and a matching server transaction, then starts the app
 * afresh so it resumes that purchase. It drives the view models of the screens that reach the top
 * of the Conductor back stack, and finally checks the stored onboarding state and the requests the
 * test server recorded. `resume` must run before any `awaitTop`, because only after it is there an
 * activity and router. `dao` is looked up again on each use, so the checks read from the graph
 * that `resume` rebuilt.
 */
package sk.o2.radost.onboarding.esim.purchase

import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.o2.base.di.GraphStore
import sk.o2.base.di.Graphs
import sk.o2.msisdn.Msisdn
import sk.o2.radost.App
import sk.o2.radost.awaitTop
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.MainActivity
import sk.o2.radost.R
import sk.o2.radost.di.AppGraph
import sk.o2.radost.intro.ui.IntroController
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.OnboardingFlow.State.SimType.Esim
import sk.o2.radost.onboarding.asEsim
import sk.o2.radost.onboarding.esim.purchase.done.EsimPurchaseDoneController
import sk.o2.radost.onboarding.esim.purchase.install.EsimInstallController
import sk.o2.radost.onboarding.initialFaceRecoState
import sk.o2.radost.purchase.ordercreated.ui.esim.reservation.EsimReservationController
import sk.o2.radost.purchase.ordercreated.ui.esim.verification.EsimEmailVerificationController
import sk.o2.radost.ui.esim.dialog.notactivatedyet.EsimNotActivatedYetDialogController
import sk.o2.stubserver.PurchaseArea
import sk.o2.stubserver.WithStubServer

/**
 * Once the ordered eSIM is reserved, its screen checks that the card is registered and
 * the e-mail verified; then the eSIM counts as bought and its install opens. The eSIM-bought
 * screen lets the customer log in only once the eSIM is active (before, a sheet says it is not yet);
 * the log-in opens the customer login and the purchase session ends.
 */
@RunWith(RobolectricTestRunner::class)
class EsimPurchaseTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    /**
     * A getter, not a stored value: each access resolves the DAO from the graph `Graphs` holds at
     * that moment, which changes once `resume` replaces the graph store.
     */
    private val dao get() = Graphs.get<AppGraph>().onboardingFlowDaoFactory()

    @Test
    fun theConfirmedEmailAndCardBuyTheEsimAndOpenItsInstall() {
        // The `RESERVED` status makes the resumed flow open on the reservation screen.
        val router = resume("tuid-8-20", Esim.Status.RESERVED)
        val purchase = server.area<PurchaseArea>()
        // Registers payment id 99, the same `cardPaymentId` that `resume` stores, so the card
        // check finds the card.
        purchase.registeredPayments += 99L
        // Marks this transaction's e-mail as verified, so continuing on the verification screen
        // succeeds.
        purchase.verifyEmail("tuid-8-20")

        (router.awaitTop { it is EsimReservationController } as EsimReservationController).viewModel.reserveEsim()
        (router.awaitTop { it is EsimEmailVerificationController } as EsimEmailVerificationController).viewModel.continueClicked()
        // The status check below waits until the install screen is on top.
        router.awaitTop { it is EsimInstallController }

        // Both `!!` fail the test if no state is stored or the stored SIM type is not an eSIM.
        assertEquals(Esim.Status.PURCHASED, dao.loadState()!!.asEsim()!!.status)
    }

    @Test
    fun theBoughtEsimLetsTheCustomerLogInOnceActive() {
        // The `COMPLETED` status makes the flow resume on the eSIM-bought screen.
        val router = resume("tuid-8-21", Esim.Status.COMPLETED)
        val done = router.awaitTop { it is EsimPurchaseDoneController } as EsimPurchaseDoneController

        done.viewModel.loginClicked()
        // The server order is still open at this point, so logging in shows the not-activated
        // sheet instead.
        router.awaitTop { it is EsimNotActivatedYetDialogController }
        // Closes the sheet, so the same done screen can be clicked again.
        router.handleBack()
        // Closing the order on the server is what makes the eSIM count as active on the next login
        // click.
        server.area<PurchaseArea>().transactions.getValue("tuid-8-21").order!!.open = false
        router.awaitTop { it is EsimPurchaseDoneController }
        done.viewModel.loginClicked()
        router.awaitTop { it is IntroController }

        // The intent the login started; the test reads its data URL.
        val login = shadowOf(router.activity!!).nextStartedActivity
        // The URL is passed as the message, so a failure shows where the login pointed.
        assertTrue(login.dataString, login.dataString!!.startsWith("${server.baseUrl}realms/"))
        // A null state means the purchase session was cleared.
        assertNull(dao.loadState())
    }

    /** An eSIM purchase whose order is submitted and paid, resumed by a new process. */
    private fun resume(tuid: String, status: Esim.Status): Router {
        // Saved before the graph reset, so the new app start resumes from it. Its token and
        // payment id must match the server order built below.
        dao.saveState(
            OnboardingFlow.State(
                faceRecoState = initialFaceRecoState(tuid),
                email = "jana@example.sk",
                orderCreated = true,
                cardPaymentId = 99L,
                msisdn = Msisdn("940000021"),
                purchaseType = OnboardingFlow.State.PurchaseType.E_SIM,
                simType = Esim(validationToken = "esim-$tuid", status = status),
            )
        )
        // Keyed by the same tuid given to `initialFaceRecoState`, so the app's calls find this
        // transaction.
        server.area<PurchaseArea>().transactions[tuid] = PurchaseArea.Transaction().apply {
            email = "jana@example.sk"
            order = PurchaseArea.Order(
                tariffId = "O4:RA:PRP:TARIF:RADOST_MALA", esim = true, retail = false, simSerialNumber = null,
                pukCode = null, msisdn = "940000021", paymentId = 99L, esimValidationToken = "esim-$tuid",
            )
        }
        // Drops the graphs built so far; `onCreate` then rebuilds them, as a new process would.
        Graphs.graphStore = GraphStore()
        ApplicationProvider.getApplicationContext<App>().onCreate()
        // `setup()` runs the activity through create, start and resume.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return Conductor.attachRouter(activity, activity.findViewById<ViewGroup>(R.id.controller_container), null)
    }
}
