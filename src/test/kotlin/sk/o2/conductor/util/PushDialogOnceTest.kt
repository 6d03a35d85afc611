/*
 * Pushes DefaultErrorDialogController through pushDialogOnce on a router whose root is a blank
 * controller. After each idle of the main looper, it checks the backstack tags and whether the
 * dialog window is showing. Back, the dialog's second button and cancelling the dialog are each
 * shown to pop it, leaving only the root.
 */
package sk.o2.conductor.util

import android.os.Looper
import android.widget.Button
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.o2.radost.BlankController
import sk.o2.radost.ControllerHostActivity
import sk.o2.radost.base.R
import sk.o2.radost.base.ui.DefaultErrorDialogController
import sk.o2.text.AndroidLocalTexts
import sk.o2.text.Texts
import sk.o2.text.TextsImpl

/**
 * The dialog rules the screens rest on: a tagged dialog is pushed at most once, and back, the
 * dialog's own button and cancelling it all take it off the backstack.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PushDialogOnceTest {

    private lateinit var router: Router

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(ControllerHostActivity::class.java).setup().get()
        // Installs a global Texts implementation backed by the activity's resources before any
        // dialog controller is created.
        Texts.impl = TextsImpl().apply { attach(AndroidLocalTexts(activity)) }
        router = activity.router
        router.setRoot(RouterTransaction.with(BlankController()))
        idle()
    }

    @Test
    fun aTaggedDialogIsPushedOnceAndBackClosesIt() {
        var created = 0
        repeat(2) {
            // The second call finds the "error" tag already on the backstack, so its factory is
            // not run and created ends at 1.
            router.pushDialogOnce("error") {
                created++
                DefaultErrorDialogController("Title", "Message")
            }
            idle()
        }

        assertEquals(1, created)
        // The root was pushed without a tag, hence the null before "error".
        assertEquals(listOf(null, "error"), router.backstack.map { it.tag() })
        val dialog = (router.backstack.last().controller as DefaultErrorDialogController).dialog!!
        assertTrue(dialog.isShowing)

        // handleBack returns true because it popped the dialog.
        assertTrue(router.handleBack())
        idle()
        assertEquals(1, router.backstack.size)
        assertFalse(dialog.isShowing)

        // Once closed, the same tag may be shown again.
        router.pushDialogOnce("error") { DefaultErrorDialogController("Title", "Message") }
        idle()
        assertEquals(2, router.backstack.size)
    }

    @Test
    fun theDialogButtonAndCancellingPopTheDialog() {
        router.pushDialogOnce("error") { DefaultErrorDialogController("Title", "Message") }
        idle()
        val buttonDialog = (router.backstack.last().controller as DefaultErrorDialogController).dialog!!
        // The pop from the click takes effect only after the looper idles, which is why idle()
        // runs before the asserts.
        buttonDialog.findViewById<Button>(R.id.secondButton).performClick()
        idle()
        assertEquals(1, router.backstack.size)
        assertFalse(buttonDialog.isShowing)

        router.pushDialogOnce("error") { DefaultErrorDialogController("Title", "Message") }
        idle()
        val cancelledDialog = (router.backstack.last().controller as DefaultErrorDialogController).dialog!!
        // Cancelling is checked separately from the button, on a newly pushed dialog, and must
        // also pop it.
        cancelledDialog.cancel()
        idle()
        assertEquals(1, router.backstack.size)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
