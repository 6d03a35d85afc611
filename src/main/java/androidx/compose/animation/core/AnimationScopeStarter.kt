/*
 * On a frame callback, builds an AnimationScope from the captured initial value and velocity, the
 * animation's converter and target, and the frame time. It then runs SuspendAnimationKt.i on that
 * scope and publishes the scope through resultRef.
 */
package androidx.compose.animation.core

import kotlin.jvm.internal.Ref

class AnimationScopeStarter(
    val resultRef: Ref.ObjectRef<Any?>,
    val initialValue: Any?,
    val animation: Animation<*, *>,
    val initialVelocity: AnimationVector,
    val state: AnimationState<*, *>,
    val speed: Float,
    val onFrame: Function1<Any?, Unit>,
) : Function1<Long, Unit> {
    override fun invoke(startTime: Long) {
        val typeConverter = animation.e()
        val targetValue = animation.g()
        // startTime fills both time slots of the new scope.
        val animationScope = AnimationScope(
            initialValue,
            typeConverter as TwoWayConverter<Any?, AnimationVector>,
            initialVelocity,
            startTime,
            targetValue,
            startTime,
            ScopeFrameListener(1, state),
        )
        SuspendAnimationKt.i(
            animationScope,
            startTime,
            speed,
            animation as Animation<Any?, AnimationVector>,
            state as AnimationState<Any?, AnimationVector>,
            onFrame,
        )
        // This is set only after i returns, so if i throws, the ref keeps its old element.
        resultRef.element = animationScope
    }
}
