/*
 * Seeds the stub server's PurchaseArea with a transaction under the same id as the link. The test
 * then opens MainActivity with that link and waits through the shared awaitTop helper until
 * AssistedOnboardingCardVerificationController is on top. Finally it checks that the server
 * recorded the token and timestamp for that transaction.
 */
package sk.o2.radost.login.onboarding.assisted

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import com.bluelinelabs.conductor.Conductor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.MainActivity
import sk.o2.radost.R
import sk.o2.radost.awaitTop
import sk.o2.radost.cardverification.AssistedOnboardingCardVerificationController
import sk.o2.stubserver.PurchaseArea
import sk.o2.stubserver.WithStubServer

/**
 * The shop assistant's link (transaction id, token, timestamp) starts the purchase
 * session for the customer, hands the token to the backend and opens the assisted card check.
 */
@RunWith(RobolectricTestRunner::class)
class AssistedLoginTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    @Test
    fun theAssistantsLinkOpensTheAssistedCardCheck() {
        val purchase = server.area<PurchaseArea>()
        // The key matches the link's transaction_id, so the app finds this transaction with a
        // retail, non-eSIM order already attached.
        purchase.transactions["tuid-2-5"] = PurchaseArea.Transaction().apply {
            order = PurchaseArea.Order("O4:RA:PRP:TARIF:RADOST_MID", esim = false, retail = true, "8942100000111222", null, null, null)
        }
        // The token and timestamp from this link are expected back, unchanged and as strings, in
        // the final assertion.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("radost://onboarding?transaction_id=tuid-2-5&token=K1&timestamp=1765000000"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        val router = Conductor.attachRouter(activity, activity.findViewById<ViewGroup>(R.id.controller_container), null)

        router.awaitTop { it is AssistedOnboardingCardVerificationController }

        // getValue throws if the transaction were missing. assistedToken pairs the token with the
        // timestamp, both exactly as they appear in the link.
        assertEquals("K1" to "1765000000", purchase.transactions.getValue("tuid-2-5").assistedToken)
    }
}
