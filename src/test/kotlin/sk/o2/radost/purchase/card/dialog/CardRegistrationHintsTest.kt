package sk.o2.radost.purchase.card.dialog

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.bluelinelabs.conductor.RouterTransaction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.radost.BlankController
import sk.o2.radost.ControllerHostActivity
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.R
import sk.o2.stubserver.WithStubServer
import sk.o2.text.Texts

/**
 * Job 8.12, the hints sheet of the purchase's card step: it lists what to check when the bank
 * refuses the card, and its button opens the support chat in the browser and closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class CardRegistrationHintsTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    @Test
    fun hintsButtonOpensTheSupportChatAndClosesTheSheet() {
        val activity = Robolectric.buildActivity(ControllerHostActivity::class.java).setup().get()
        activity.router.setRoot(RouterTransaction.with(BlankController()))
        // As the purchase card screen's hints button does (ShowRegistrationHints).
        activity.router.pushDialogOnce("card_registration_hints") { OnboardingCardRegistrationHintsDialogController() }
        ShadowLooper.idleMainLooper()

        val sheet = activity.router.backstack.last().controller as OnboardingCardRegistrationHintsDialogController
        val dialog = sheet.dialog!!
        assertEquals(Texts.getText(R.string.card_registration_hint_1), dialog.findViewById<TextView>(R.id.hint_one).text.toString())
        assertEquals(Texts.getText(R.string.card_registration_hint_12), dialog.findViewById<TextView>(R.id.hint_twelve).text.toString())

        dialog.findViewById<View>(R.id.hints_confirm_button).performClick()
        // The chat address is resolved off the main thread, then the browser opens.
        var opened: Intent? = null
        for (attempt in 1..200) {
            ShadowLooper.idleMainLooper()
            opened = opened ?: shadowOf(activity).nextStartedActivity
            if (opened != null) break
            Thread.sleep(25)
        }
        ShadowLooper.idleMainLooper()

        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertTrue(opened?.data.toString(), opened?.data?.scheme == "https")
        assertTrue(activity.router.backstack.none { it.controller is OnboardingCardRegistrationHintsDialogController })
    }
}
