/*
 * These composables animate between states: AnimatedNullability switches on whether a value is
 * null, and AnimatedSignalContent switches on a Signal's case. Each one builds a dirty bit set
 * from changed. It then either caches a transition spec and content key in composer slots and
 * passes everything to AnimatedContentKt.b, or calls F and keeps its arguments. Each ends by
 * storing a restart lambda that captures its arguments.
 */
package sk.o2.compose

import androidx.compose.animation.AnimatedContentKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.material.h0
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.h_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Signal
import sk.o2.base.Success
import sk.o2.base.Uninitialized
import sk.o2.businessmessages.db.IndexedLambda

/* Animates between null and non-null values; the content is only shown for a non-null value. */
fun AnimatedNullability(
    value: Any?,
    enterTransition: EnterTransition,
    exitTransition: ExitTransition,
    content: ComposableLambdaImpl,
    composer: Composer,
    changed: Int,
) {
    // Dirty starts from changed. When the low two bits are clear, M or A (chosen by bit 8) runs on
    // value and picks whether 4 or 2 is ORed in. 0x1b0 is always added.
    val composerImpl: ComposerImpl = composer.h(-793901177)
    var dirty: Int = (
        if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composerImpl.M(value) else composerImpl.A(value)) 4 else 2) or changed
        } else {
            changed
        }
    ) or 0x1b0
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composerImpl.A(content)) 2048 else 1024
    }
    val enter: EnterTransition
    val exit: ExitTransition
    // When q holds, the enter and exit parameters are not read, and the locals get transitions
    // built from fixed arguments. The caller's transitions are kept only in the else branch.
    if (composerImpl.q(dirty and 1, (dirty and 0x493) != 1170)) {
        enter = EnterExitTransitionKt.d(null, 3).b(EnterExitTransitionKt.c(null, 15))
        exit = EnterExitTransitionKt.e(null, 3).b(EnterExitTransitionKt.i(null, 15))
        val transitionsChanged = ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256)
        // The slot is refilled only when the read value is the empty object or transitionsChanged
        // holds, so in other cases the cached spec is reused across calls.
        var cachedTransitionSpec: Any? = composerImpl.y()
        val empty = Composer.Companion.a
        if (transitionsChanged || cachedTransitionSpec === empty) {
            cachedTransitionSpec = h_2(12, enter, exit)
            composerImpl.r(cachedTransitionSpec)
        }
        val transitionSpec: Function1<Any?, Any?> = cachedTransitionSpec as Function1<Any?, Any?>
        var cachedContentKey: Any? = composerImpl.y()
        if (cachedContentKey === empty) {
            cachedContentKey = IndexedLambda(16)
            composerImpl.r(cachedContentKey)
        }
        val contentKey: Function1<Any?, Any?> = cachedContentKey as Function1<Any?, Any?>
        AnimatedContentKt.b(
            value,
            null,
            transitionSpec,
            null,
            "AnimatedNullability",
            contentKey,
            ComposableLambdaKt.b(
                -1365447016,
                AnimatedContentLambda(dirty, content),
                composerImpl
            ),
            composerImpl,
            0x1b6000 or (dirty and 8) or (dirty and 14),
            10
        )
    } else {
        composerImpl.F()
        enter = enterTransition
        exit = exitTransition
    }
    // The restart lambda captures the locals and the original changed. After the first branch, a
    // restart therefore passes the built transitions rather than the caller's.
    val endRestartGroup: RecomposeScopeImpl? = composerImpl.Y()
    if (endRestartGroup != null) {
        endRestartGroup.d = h0(value, enter, exit, content, changed, 2)
    }
}

fun AnimatedSignalContent(
    signal: Signal<*>,
    modifier: Modifier,
    transitionSpec: Function1<Any?, Any?>,
    contentKey: Function1<Any?, Any?>,
    label: String,
    content: ComposableLambdaImpl,
    composer: Composer,
    changed: Int,
) {
    val composerImpl: ComposerImpl = composer.h(1776152312)
    // Unlike AnimatedNullability, every call ORs in 4 or 2 from A(signal) plus the fixed 0x6db0,
    // with no check of changed's low bits.
    val dirty: Int = changed or (if (composerImpl.A(signal)) 4 else 2) or 0x6db0
    val usedLabel: String
    val usedContentKey: Function1<Any?, Any?>
    val usedTransitionSpec: Function1<Any?, Any?>
    val usedModifier: Modifier
    // In this branch the modifier, transitionSpec, contentKey and label parameters are not read.
    // Cached defaults, Modifier and a fixed label are used instead.
    if (composerImpl.q(dirty and 1, (0x12493 and dirty) != 74898)) {
        var cachedTransitionSpec: Any? = composerImpl.y()
        val empty = Composer.Companion.a
        if (cachedTransitionSpec === empty) {
            cachedTransitionSpec = IndexedLambda(15)
            composerImpl.r(cachedTransitionSpec)
        }
        usedTransitionSpec = cachedTransitionSpec as Function1<Any?, Any?>
        var cachedContentKey: Any? = composerImpl.y()
        if (cachedContentKey === empty) {
            cachedContentKey = ::toEachCaseInt
            composerImpl.r(cachedContentKey)
        }
        usedContentKey = cachedContentKey as Function1<Any?, Any?>
        val defaultModifier: Modifier = Modifier
        AnimatedContentKt.b(
            signal,
            defaultModifier,
            usedTransitionSpec,
            null,
            "AnimatedSignalContent",
            usedContentKey,
            content,
            composerImpl,
            (dirty and 0xe3fe) or 0x1b0000,
            8
        )
        usedLabel = "AnimatedSignalContent"
        usedModifier = defaultModifier
    } else {
        composerImpl.F()
        usedModifier = modifier
        usedTransitionSpec = transitionSpec
        usedContentKey = contentKey
        usedLabel = label
    }
    // ScreenContentLambda's first constructor captures the used values, and its invoke calls this
    // function again.
    val endRestartGroup: RecomposeScopeImpl? = composerImpl.Y()
    if (endRestartGroup != null) {
        endRestartGroup.d =
            ScreenContentLambda(signal, usedModifier, usedTransitionSpec, usedContentKey, usedLabel, content, changed)
    }
}

/**
 * Each of the four overrides of the result returns base's value plus one from extra, so 8 dp from
 * base and 4 dp from extra give 12 dp on that side.
 */
fun addPaddingValues(paddingValues: PaddingValues, paddingValuesImpl: PaddingValuesImpl): PaddingValues = AddPaddingValues(paddingValues, paddingValuesImpl)

/* Content key for AnimatedSignalContent: 0 while loading or uninitialized, 1 on success, 2 on failure. */
fun toEachCaseInt(signal: Signal<*>): Int =
    when (signal) {
        // The when has no else branch, so as an expression it only compiles if these cases cover
        // every Signal. Loading after Uninitialized keeps key 0.
        Uninitialized, Loading -> 0
        is Success -> 1
        is Fail<*> -> 2
    }
