package sk.o2.radost.ui.easteregg

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.R
import sk.o2.radost.base.ui.SimpleDialogController
import sk.o2.radost.ui.easteregg.contact.EasterEggContactController
import sk.o2.radost.ui.easteregg.gift.EasterEggGiftController
import sk.o2.radost.user.dashboard.LoggedInStart
import sk.o2.radost.user.payment.transactions.PaymentTransactionsController
import sk.o2.stubserver.AccountArea
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.ConfigArea
import sk.o2.stubserver.IntroArea
import sk.o2.stubserver.WithStubServer

/**
 * From the app's start (logged in): while the configuration runs the easter egg, the
 * Payments tab hides a gift; it opens the gift screen, joining opens the contact screen, and sending
 * it with the agreement redeems the gift's promo code at the backend and confirms the entry.
 */
@RunWith(RobolectricTestRunner::class)
class EasterEggTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theHiddenGiftEntersThePrizeDraw() {
        server.area<AuthArea>().accounts["eva"] = AuthArea.Account("heslo", "id-eva")
        server.area<AccountArea>().parties["id-eva"] = AccountArea.party("id-eva", "eva", customerId = "cu-eva", "sub-eva" to "901000012")
        val start = LoggedInStart("eva", "heslo")
        start.dashboard

        start.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_payments
        val payments = await { start.main.childRouters.flatMap { it.backstack }.firstNotNullOfOrNull { it.controller as? PaymentTransactionsController } }
        // The gift (an endless animation) shows once the egg's end date is read; tapping it:
        await { payments.takeIf { it.isAttached }?.viewModel?.takeIf { it.state.value.isEasterEggVisible } }.easterEggClicked()

        await { (start.router.backstack.last().controller as? EasterEggGiftController)?.takeIf { it.isAttached } }
        // The screens' main button (its label shows in capitals): join.
        compose.onNodeWithTag("primaryPositiveButton").performSemanticsAction(SemanticsActions.OnClick)
        await { (start.router.backstack.last().controller as? EasterEggContactController)?.takeIf { it.isAttached } }
        compose.onNodeWithText(start.activity.getString(R.string.easter_egg_contact_agreement)).performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithTag("primaryPositiveButton").performSemanticsAction(SemanticsActions.OnClick)
        // A second tap while the code is redeemed redeems no second one.
        compose.onNodeWithTag("primaryPositiveButton").performClick()

        await { start.router.backstack.last().controller as? SimpleDialogController<*> }
        assertEquals(1, server.area<IntroArea>().usedPromoCodes.count { it.startsWith("RA_EASTEREGG_MERCH_") })
        // What the second tap sent has reached the server half a second later.
        val settled = System.currentTimeMillis() + 500
        await { Unit.takeIf { System.currentTimeMillis() > settled } }
        assertEquals(1, server.calls.count { it.path.endsWith("api/promos/1.0.0") })
    }

    /** The payments tab's gift animates for ever: run the main looper one task at a time. */
    private fun <T : Any> await(value: () -> T?): T {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            value()?.let { return it }
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
        }
        error("Timed out")
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun prepareServer() {
            // The egg runs until this date; the configuration is read at App's start, which comes next.
            server.area<ConfigArea>().values["API.ra.promo.easteregg.upperDateValidityInterval"] = JsonPrimitive("2099-12-31T23:59:59+01:00")
        }
    }
}
