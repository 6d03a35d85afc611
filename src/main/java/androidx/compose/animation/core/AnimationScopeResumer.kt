/*
 * Each call with a frame start time runs SuspendAnimationKt.i on the AnimationScope held in
 * scopeRef, passing along the captured speed, animation, state and onFinished.
 */
package androidx.compose.animation.core

import kotlin.jvm.internal.Ref

class AnimationScopeResumer(
    val scopeRef: Ref.ObjectRef<Any?>,
    val speed: Float,
    val animation: Animation<*, *>,
    val state: AnimationState<*, *>,
    val onFinished: Function1<Any?, Unit>,
) : Function1<Long, Unit> {
    override fun invoke(startTime: Long) {
        // The ref must already hold a scope, which is how AnimationScopeStarter leaves its
        // resultRef; a null element throws NullPointerException.
        val animationScope = scopeRef.element!! as AnimationScope<Any?, AnimationVector>
        SuspendAnimationKt.i(
            animationScope,
            startTime,
            speed,
            animation as Animation<Any?, AnimationVector>,
            state as AnimationState<Any?, AnimationVector>,
            onFinished,
        )
    }
}
