/*
 * Covers the eSIM step after a paid order under Robolectric: the automatic install, the fallback
 * to the manual install, and the back and done buttons of the manual last step. openInstall saves
 * a state with a reserved eSIM and a matching paid order in the stub purchase area. It then starts
 * the app anew and passes the reservation and email-verification screens to reach the install
 * screen. EuiccChip's enabled flag and profile set are shared static state that tests switch and
 * fill. resetChip restores them after each test so the next one starts with an enabled, empty
 * chip.
 */
package sk.o2.radost.onboarding.esim.purchase

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.bluelinelabs.conductor.Router
import device.EuiccChip
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.o2.base.di.Graphs
import sk.o2.msisdn.Msisdn
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.R
import sk.o2.radost.awaitMain
import sk.o2.radost.awaitTop
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.di.AppGraph
import sk.o2.radost.intro.ui.IntroController
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.OnboardingFlow.State.SimType.Esim
import sk.o2.radost.onboarding.asEsim
import sk.o2.radost.onboarding.esim.failed.EsimInstallFailedController
import sk.o2.radost.onboarding.esim.manualinstallation.done.EsimManualInstallationDoneController
import sk.o2.radost.onboarding.esim.manualinstallation.laststep.EsimManualInstallationLastStepController
import sk.o2.radost.onboarding.esim.manualinstallation.tutorial.EsimManualInstallationController
import sk.o2.radost.onboarding.esim.purchase.done.EsimPurchaseDoneController
import sk.o2.radost.onboarding.esim.purchase.install.EsimInstallController
import sk.o2.radost.onboarding.initialFaceRecoState
import sk.o2.radost.purchase.ordercreated.ui.esim.reservation.EsimReservationController
import sk.o2.radost.purchase.ordercreated.ui.esim.verification.EsimEmailVerificationController
import sk.o2.radost.startAsNewProcess
import sk.o2.radost.ui.esim.dialog.installationfailed.EsimInstallationFailedDialogController
import sk.o2.stubserver.EsimArea
import sk.o2.stubserver.PurchaseArea
import sk.o2.stubserver.WithStubServer
import sk.o2.text.Texts

/**
 * The bought eSIM installs itself on the phone from the install screen and the eSIM-bought
 * screen follows. When the automatic install fails, the customer installs it by hand: the failure
 * sheet leads to the manual tutorial with the activation code, its last step checks the profile and
 * the done screen lets the customer log in once the eSIM is active.
 */
@RunWith(RobolectricTestRunner::class)
class EsimInstallTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, not a stored value, so each use resolves the app graph current at that moment.
     */
    private val dao get() = Graphs.get<AppGraph>().onboardingFlowDaoFactory()

    @After
    fun resetChip() {
        // Each test may turn the chip off or install profiles, and restoring them keeps the next
        // test independent.
        EuiccChip.enabled = true
        EuiccChip.profiles.clear()
    }

    @Test
    fun theEsimInstallsItselfAndTheEsimBoughtScreenFollows() {
        val (router, install) = openInstall("tuid-8-22-auto")

        // With the chip enabled the download can succeed, so the flow ends on the eSIM-bought
        // screen.
        install.viewModel.startEsimInstallation()
        router.awaitTop { it is EsimPurchaseDoneController }

        // Read after the done screen appears: the stored eSIM is COMPLETED and keeps its
        // activation params.
        val esim = dao.loadState()!!.asEsim()!!
        assertEquals(Esim.Status.COMPLETED, esim.status)
        val code = esim.activationParams!!.activationCode
        // The stub's profile is matched by activation code or by ICCID, whichever the code holds.
        // single fails if none or several match.
        val profile = server.area<EsimArea>().profiles.single { it.activationCode == code || it.iccid == code }
        assertEquals("Installed", profile.status)
        // The profile's ICCID being on the chip shows the download reached the device.
        assertTrue(profile.iccid in EuiccChip.profiles)
    }

    @Test
    fun aFailedInstallFallsBackToTheManualOne() {
        // A distinct tuid per test keeps the stub server's transactions apart.
        val (router, install) = openInstall("tuid-8-22-manual")
        // The phone's eSIM is switched off: the automatic install fails.
        EuiccChip.enabled = false

        install.viewModel.startEsimInstallation()
        router.awaitTop { it is EsimInstallationFailedDialogController }
        // The sheet's manual-install button closes the sheet and calls the install screen's handler
        // (called here: the next screen animates endlessly, so the compose rule's waits can't run).
        router.handleBack()
        // Back closes the sheet and leaves the same install screen instance on top.
        router.awaitTop { it === install }
        // The failure screen that follows is awaited with its view attached before its view model
        // is used. Its navigateBack leads on to the manual tutorial, which the next await checks.
        install.onManualInstallationClick()
        (router.awaitTop { it is EsimInstallFailedController && it.view != null } as EsimInstallFailedController).viewModel.navigateBack()
        val tutorial = router.awaitTop { it is EsimManualInstallationController && it.view != null } as EsimManualInstallationController

        // The customer switches the eSIM on and types the shown code into the phone's settings.
        val code = awaitMain { tutorial.viewModel.state.value.activationCode }
        EuiccChip.enabled = true
        val installed = CountDownLatch(1)
        EuiccChip.downloadSubscription(code) { ok, _ -> if (ok) installed.countDown() }
        assertTrue(installed.await(10, TimeUnit.SECONDS))
        tutorial.viewModel.finishWizard()
        (router.awaitTop { it is EsimManualInstallationLastStepController && it.view != null } as EsimManualInstallationLastStepController)
            .viewModel.finishInstallationClicked()
        val done = (router.awaitTop { it is EsimManualInstallationDoneController && it.view != null } as EsimManualInstallationDoneController).viewModel
        // A second tap while the activation is checked checks it no second time.
        val searches = server.calls.count { "subscriberOrderSearch" in it.path }
        // Two taps in a row: the second must not start another activation check.
        done.finishEsimActivation()
        done.finishEsimActivation()
        router.awaitTop { it is IntroController }
        // Exactly one more search than before, so the double tap caused a single check.
        assertEquals(searches + 1, server.calls.count { "subscriberOrderSearch" in it.path })

        // After reaching the intro, the next started activity opens the server's realms URL for
        // login, and the stored onboarding state is gone.
        val login = shadowOf(router.activity!!).nextStartedActivity
        assertTrue(login.dataString, login.dataString!!.startsWith("${server.baseUrl}realms/"))
        assertNull(dao.loadState())
    }

    @Test
    fun theLastStepsBackReturnsToTheTutorialAndItsDoneShowsTheDoneScreen() {
        val (router, install) = openInstall("tuid-laststep")
        // Pushed directly, skipping the failure path, with the install screen left below it in the
        // backstack.
        router.pushController(fadeTransaction(EsimManualInstallationController()))
        val tutorial = router.awaitTop { it is EsimManualInstallationController && it.view != null } as EsimManualInstallationController
        val code = awaitMain { tutorial.viewModel.state.value.activationCode }
        val installed = CountDownLatch(1)
        EuiccChip.downloadSubscription(code) { ok, _ -> if (ok) installed.countDown() }
        assertTrue(installed.await(10, TimeUnit.SECONDS))

        tutorial.viewModel.finishWizard()
        router.awaitTop { it is EsimManualInstallationLastStepController && it.view != null }
        compose.onNodeWithText(Texts.getText(R.string.navigation_back_text), ignoreCase = true).performClick()
        // Back must return to the same tutorial instance, not a new one.
        assertTrue(router.awaitTop { it !is EsimManualInstallationLastStepController } === tutorial)

        tutorial.viewModel.finishWizard()
        router.awaitTop { it is EsimManualInstallationLastStepController && it.view != null }
        compose.onNodeWithText(Texts.getText(R.string.common_done_btn), ignoreCase = true).performClick()
        router.awaitTop { it is EsimManualInstallationDoneController }
        // The install screen is still in the backstack, so the manual screens were pushed on top
        // of it rather than replacing it.
        assertTrue(install in router.backstack.map { it.controller })
    }

    /** An eSIM purchase with its order submitted and paid, resumed by a new process up to the install screen. */
    private fun openInstall(tuid: String): Pair<Router, EsimInstallController> {
        // The saved state is that of a paid eSIM order: order created, payment 99, and a reserved
        // eSIM whose validation token matches the stub order.
        dao.saveState(
            OnboardingFlow.State(
                faceRecoState = initialFaceRecoState(tuid),
                email = "jana@example.sk",
                orderCreated = true,
                cardPaymentId = 99L,
                msisdn = Msisdn("940000022"),
                purchaseType = OnboardingFlow.State.PurchaseType.E_SIM,
                simType = Esim(validationToken = "esim-$tuid", status = Esim.Status.RESERVED),
            )
        )
        val purchase = server.area<PurchaseArea>()
        // The stub transaction agrees with the stored state on email, number, payment id and eSIM
        // token.
        purchase.transactions[tuid] = PurchaseArea.Transaction().apply {
            email = "jana@example.sk"
            order = PurchaseArea.Order(
                tariffId = "O4:RA:PRP:TARIF:RADOST_MALA", esim = true, retail = false, simSerialNumber = null,
                pukCode = null, msisdn = "940000022", paymentId = 99L, esimValidationToken = "esim-$tuid",
            )
        }
        // Registers payment 99, the same id as cardPaymentId in the saved state.
        purchase.registeredPayments += 99L
        // Marks the transaction's email as verified on the stub before the app starts.
        purchase.verifyEmail(tuid)
        val router = startAsNewProcess()

        (router.awaitTop { it is EsimReservationController } as EsimReservationController).viewModel.reserveEsim()
        (router.awaitTop { it is EsimEmailVerificationController } as EsimEmailVerificationController).viewModel.continueClicked()
        // Returned only once the install screen has a view, so its view model and click handler
        // can be called.
        return router to router.awaitTop { it is EsimInstallController && it.view != null } as EsimInstallController
    }
}
