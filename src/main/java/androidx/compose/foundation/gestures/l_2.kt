package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset

import java.io.Serializable

import kotlin.jvm.internal.Ref

/**
 * Passes the part of each received delta beyond the value accumulated in [first] to the scope
 * in [second] and adds what the scope consumed to that value; [kind] selects the scope type.
 */
class l_2(val first: Serializable, val second: Any?, val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(delta: Any?, other: Any?) {
        when (kind) {
            0 -> {
                val offsetRef = first as Ref.FloatRef
                val scope = second as ScrollScope
                val value = delta as Float
                // Only the part not yet sent is passed on. Example: element 10 and delta 25 send
                // 15. If the scope consumes all 15, element becomes 25.
                offsetRef.element += scope.e(value - offsetRef.element)
            }
            1 -> {
                val offsetRef = first as Ref.LongRef
                val scope = second as Scroll2DScope
                val offset = delta as Offset
                val previous = offsetRef.element
                // Same as kind 0, but for 2D offsets packed in one Long.
                offsetRef.element = Offset.i(previous, scope.a(Offset.h(offset.a, previous)))
            }
            else -> {
                val offsetRef = first as Ref.LongRef
                val scope = second as NestedScrollScope
                val offset = delta as Offset
                val consumed = scope.a(Offset.h(offset.a, offsetRef.element))
                offsetRef.element = Offset.i(offsetRef.element, consumed)
            }
        }
    }
}
