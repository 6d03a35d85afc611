/*
 * Wraps the other-reason feedback field as a three-argument function: invoke casts only its second
 * argument to Composer and calls otherReasonField with the five captured values and 0, ignoring
 * the first and third arguments.
 */
package sk.o2.radost.settings.tarifftermination.reason

import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusManager

// Content of the animated visibility that shows the other-reason feedback field.
class TerminationReasonAnimatedLambda(
    @JvmField val feedback: String,
    @JvmField val focusManager: FocusManager,
    @JvmField val onFeedbackChanged: (String) -> Unit,
    @JvmField val otherSelected: Boolean,
    @JvmField val canConfirm: Boolean
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        otherReasonField(feedback, focusManager, onFeedbackChanged, otherSelected, canConfirm, composer, 0)
        return Unit
    }
}
