/*
 * Runs one of several actions behind a single no-argument callback, chosen by an integer selector,
 * after casting three captured untyped values to the types that action expects. Kind 0 prunes a
 * node's pending request queue and resets an animation target. Kinds 1 to 4 forward the captured
 * values to other objects or lambdas. Kinds 5 to 7 build dialog controllers from argument bundles.
 * Any other kind assembles a list of composition stack frames. If the captured values do not match
 * the kind, the first cast throws ClassCastException.
 */
package androidx.compose.foundation.gestures

import android.os.Bundle

import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.tooling.ComposeStackTraceBuilderKt
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.NodeCoordinator

import java.util.NoSuchElementException

import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake

import sk.o2.base.android.putParcelableValue
import sk.o2.base.android.putSerializableValue
import sk.o2.language.Language
import sk.o2.msisdn.Msisdn
import sk.o2.radost.portin.PortInDate
import sk.o2.radost.settings.portin.PortInConfirmationDialogController
import sk.o2.radost.settings.portin.PortInController
import sk.o2.radost.settings.tariffchange.TariffChangeController
import sk.o2.radost.settings.tariffchange.dialog.TariffChangeConfirmationDialogController
import sk.o2.radost.settings.tariffchange.dialog.TariffChangeDialogController
import sk.o2.radost.tariff.TimePeriod
import sk.o2.tariff.TariffId

/**
 * A callback without arguments whose behaviour is selected by [kind] and which works on the
 * captured [first], [second] and [third] values.
 */
class e_2(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val node = first as ContentInViewNode
            val animationState = second as UpdatableAnimationState
            val spec = third as BringIntoViewSpec
            // The index arithmetic below treats queue.a.y as the element count and queue.a.w as
            // the element array.
            val queue = node.O
            // Resume and drop requests from the newest one on until a request's bounds fail the check
            while (true) {
                val requests = queue.a
                var size = requests.y
                // An empty queue ends the loop before any element is read.
                if (size == 0) break
                if (size == 0) throw NoSuchElementException("MutableVector is empty.")
                size--
                val bounds = (requests.w[size] as ContentInViewNode.Request).a.invoke() as Rect?
                if (bounds != null && !node.B2(node.S, bounds)) break
                // The last entry, the one just checked, is passed to o, and its continuation is
                // resumed with Unit.
                val pending = queue.a
                (pending.o(pending.y - 1) as ContentInViewNode.Request).b.resumeWith(Result.success(Unit))
            }
            // When Q is set, the result of A2 goes through the same B2 check against S, and only a
            // pass clears Q.
            if (node.Q) {
                val focusedBounds = node.A2()
                if (focusedBounds != null && node.B2(node.S, focusedBounds)) {
                    node.Q = false
                }
            }
            // Runs only after the queue and Q have been updated, and stores z2's result as the
            // animation target e.
            animationState.e = ContentInViewNode.z2(node, spec)
            Unit
        }
        // When z2 returns null, K.u1 is skipped and the branch yields null.
        1 -> { first as BringIntoViewResponderNode; BringIntoViewResponderNode.z2(first, second as NodeCoordinator, third as () -> Rect?)?.let { first.K.u1(it) } }
        // The !! throws NullPointerException when b is null; otherwise the branch returns the
        // result of b.a.
        2 -> { first as CertificatePinner; second as Handshake; third as Address; first.b!!.a(third.h.d, second.a()) }
        // The language callback runs before the boolean state is set to false.
        3 -> { first as (Language) -> Unit; second as Language; third as MutableState<Boolean>; first(second); third.value = false; Unit }
        4 -> { (first as (String, String) -> Unit)(second as String, third as String); Unit }
        5 -> {
            val msisdn = first as Msisdn
            val portInDate = second as PortInDate
            val target = third as PortInController
            val timestamp = portInDate.timestamp
            val isVirtual = portInDate.isVirtual

            val bundle = Bundle()
            bundle.putString("key.msisdn_to_port_in", msisdn.value)
            // The timestamp key is written only when a timestamp exists, so a reader must treat
            // its absence as no date. The virtual flag is always written.
            if (timestamp != null) bundle.putLong("key.port_in_timestamp", timestamp)
            bundle.putBoolean("key.port_in_is_virtual", isVirtual)
            // The controller reads its arguments from the bundle, has the captured controller set
            // as its target, and is the branch result. Branches 6 and 7 follow the same pattern.
            PortInConfirmationDialogController(bundle).apply { targetController = target }
        }
        6 -> {
            val tariffId = first as TariffId
            val timePeriod = second as TimePeriod
            val target = third as TariffChangeController

            val bundle = Bundle()
            bundle.putParcelableValue("key.tariff_id", tariffId)
            bundle.putSerializableValue("key.time_period", timePeriod)
            TariffChangeDialogController(bundle).apply { targetController = target }
        }
        7 -> {
            val message = first as String
            val timePeriod = second as TimePeriod
            val target = third as TariffChangeController

            val bundle = Bundle()
            bundle.putString("key.confirmation_message", message)
            bundle.putSerializableValue("key.time_period", timePeriod)
            TariffChangeConfirmationDialogController(bundle).apply { targetController = target }
        }
        else -> {
            // Every kind outside 0 to 7 lands here.
            first as Anchor?; second as SlotWriter; third as OperationErrorContext

            // Without an anchor, no call is made. With one, second.a receives c(first) minus t.
            if (first != null) {
                second.a(second.c(first) - second.t)
            }
            // t is read after that call, so it reflects anything a changed.
            val currentGroup = second.t
            val currentGroupInfo = ComposeStackTraceBuilderKt.a(second, null, currentGroup, null)
            val currentSourceInfo = (currentGroupInfo.firstOrNull() as ComposeStackTraceFrame?)?.b
            // A null currentSourceInfo, from empty group info or a null b, leaves this trace
            // unchanged.
            var stackTrace = third.e(currentSourceInfo)

            // The first frame takes the key of the current group
            if (currentSourceInfo != null && stackTrace.isNotEmpty()) {
                // For a trace [F1, F2, F3], the result is [F1', F2, F3], where F1' keeps F1's a
                // and takes currentSourceInfo as its b.
                val relevantFrame = stackTrace.first() as ComposeStackTraceFrame
                val precedingFrames = stackTrace.drop(1)
                stackTrace =
                    listOf(ComposeStackTraceFrame(relevantFrame.a, currentSourceInfo)) +
                            precedingFrames
            }

            // The current group's frames come first, followed by the adjusted trace.
            currentGroupInfo + stackTrace
        }
    }
}
