/*
 * Answers one of two Transition queries chosen by kind.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.SnapshotMutableLongStateImpl
import androidx.compose.runtime.SnapshotMutableStateImpl

class TransitionStateCheck(
    val transition: Transition<*>,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? =
        when (kind) {
            // True when d's value differs from a.a(), when g's long is not Long.MIN_VALUE, or when
            // h holds true; evaluation stops at the first true.
            0 ->
                (transition.d as SnapshotMutableStateImpl<*>).value != transition.a.a() ||
                    (transition.g as SnapshotMutableLongStateImpl).b() != Long.MIN_VALUE ||
                    (transition.h as SnapshotMutableStateImpl<*>).value as Boolean
            else -> transition.b()
        }
}
