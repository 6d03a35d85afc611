/*
 * Runs one of four single-argument callbacks chosen by a selector. Kind 0 advances an updatable
 * animation by one frame and reports the change. Kind 1 feeds an animated value into a lazy layout
 * scroll scope. Kind 2 draws a bitmap under a temporary transform. Any other kind draws a gradient
 * when the scrollable state's d() holds. The secondary constructors fix kind to 3 or 0 and reorder
 * their arguments into value, first and second. All mutable state lives in the captured objects
 * and references, which each call updates in place.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScopeKt
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong

/**
 * A one-argument callback whose behaviour is selected by [kind] and which works on the captured
 * [value], [first] and [second].
 */
class o_2(val value: Float, val first: Any?, val second: Any?, val kind: Int) : (Any?) -> Unit {

    /**
     * Places the state in first and the gradient in second, matching the casts in the else branch.
     */
    constructor(state: ScrollableState, gradient: LinearGradient, value: Float) : this(value, state, gradient, 3)

    constructor(state: UpdatableAnimationState, value: Float, onDelta: (Float) -> Unit) : this(value, state, onDelta, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                val state = first as UpdatableAnimationState
                val onDelta = second as (Float) -> Unit
                val frameTimeNanos = argument as Long
                // Long.MIN_VALUE means no frame time is stored yet, so the first frame sees zero
                // elapsed time.
                if (state.b == Long.MIN_VALUE) {
                    state.b = frameTimeNanos
                }
                val currentValue = state.e
                val valueVector = AnimationVector1D(currentValue)
                val zeroVector = UpdatableAnimationState.f
                // A value of 0 takes the play time from state.a.c instead of dividing by it.
                // Otherwise elapsed nanoseconds are divided by value, so 16,000,000 ns with value
                // 2.0 gives 8,000,000.
                val playTimeNanos = if (value == 0.0F) {
                    state.a.c(AnimationVector1D(currentValue), zeroVector, state.c)
                } else {
                    ((frameTimeNanos - state.b) / value).roundToLong()
                }
                // g and then f both use the old c; c is overwritten only after both calls.
                val newValue = (state.a.g(playTimeNanos, valueVector, zeroVector, state.c) as AnimationVector1D).a
                state.c = state.a.f(playTimeNanos, valueVector, zeroVector, state.c) as AnimationVector1D
                state.b = frameTimeNanos
                // The delta is old minus new, so e moving from 10 to 7 reports 3 to onDelta.
                val deltaFromLast = state.e - newValue
                state.e = newValue
                onDelta(deltaFromLast)
            }
            1 -> {
                val previousRef = first as Ref.FloatRef
                val scope: ScrollScope = second as LazyLayoutScrollScope
                val animationScope = argument as AnimationScope<*, *>
                LazyLayoutScrollScopeKt.a
                // Current animated value, capped at the target in the direction of the scroll
                var targetValue = 0.0F
                if (value > 0.0F) {
                    val current = ((animationScope.e as SnapshotMutableStateImpl<*>).value as Number).toFloat()
                    targetValue = if (current > value) value else current
                } else if (value < 0.0F) {
                    val current = ((animationScope.e as SnapshotMutableStateImpl<*>).value as Number).toFloat()
                    targetValue = if (current < value) value else current
                }
                val delta = targetValue - previousRef.element
                // a() runs when the scope's e returns something other than delta, or when the
                // target was capped away from the animated value.
                if (delta != scope.e(delta) ||
                    targetValue != ((animationScope.e as SnapshotMutableStateImpl<*>).value as Number).toFloat()
                ) {
                    animationScope.a()
                }
                // previousRef advances by the full delta even when the scope consumed a different
                // amount.
                previousRef.element += delta
            }
            2 -> {
                val bitmap = first as ImageBitmap
                val filter = second as BlendModeColorFilter
                val scope = argument as ContentDrawScope
                scope.g2()
                val drawContext = scope.M1()
                // The draw state is saved before transform is changed, and saved is handed to B in
                // finally, which runs even if drawing throws.
                val saved = drawContext.d()
                drawContext.a().n()
                try {
                    val transform = drawContext.a
                    transform.f(value, 0.0F)
                    transform.d(0L, 45.0F)
                    DrawScope.d0(scope, bitmap, 0L, 0.0F, filter, 0, 46)
                } finally {
                    androidx.camera.core.impl.g_2.B(drawContext, saved)
                }
            }
            else -> {
                val state = first as ScrollableState
                val gradient = second as LinearGradient
                val scope = argument as ContentDrawScope
                scope.g2()
                // g2 always runs first, but the gradient is drawn only when state.d() is true.
                if (state.d()) {
                    // Packs 0 as the upper half and the lower float of e() minus value as the lower half
                    val top = Float.fromBits((scope.e() and 0xffffffffL).toInt()) - value
                    val left = 0.0F.toRawBits().toLong()
                    DrawScope.F1(
                        scope, gradient, (0xffffffffL and top.toRawBits().toLong()) or (left shl 32),
                        Size.a(0.0F, value, 1, scope.e()), 0.0F, null, null, 0, 120
                    )
                }
            }
        }
    }
}
