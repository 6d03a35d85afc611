/*
 * Handles at most one pending wheel delta per call. It takes that delta from the wheel logic, adds
 * it to the shared delta reference, and writes the scroll result into the shared offset and
 * consumed references.
 */
package androidx.compose.foundation.gestures

import kotlin.jvm.internal.Ref

/**
 * Applies the next pending mouse wheel delta, if any, and returns whether there was one.
 */
class k_2(
    val mouseWheelLogic: MouseWheelScrollingLogic,
    val deltaRef: Ref.ObjectRef<MouseWheelScrollingLogic.MouseWheelScrollDelta>,
    val offsetRef: Ref.FloatRef,
    val scrollLogic: ScrollingLogic,
    val consumedRef: Ref.BooleanRef
) : Function1<Float, Boolean> {
    override fun invoke(offset: Float): Boolean {
        val pending = MouseWheelScrollingLogic.d(mouseWheelLogic.e)
        pending?.let { delta ->
            mouseWheelLogic.e(delta)
            with(deltaRef) { element = element.a(delta) }
            scrollLogic.i(scrollLogic.g(deltaRef.element.a)).also {
                offsetRef.element = it
                consumedRef.element = !MouseWheelScrollableKt.a(it - offset)
            }
        }
        // When d returns null, no reference changes and the result is false.
        return pending != null
    }
}
