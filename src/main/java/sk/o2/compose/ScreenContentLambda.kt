/*
 * The constructor chosen sets caseIndex, and invoke dispatches on it. Case 0 is
 * AnimatedSignalContent's restart lambda and calls it again with the captured arguments. Case 1
 * emits a column node holding a SimpleToolbar and RatedEventsContent fed from a
 * RatedEventsViewModel.State. The four Any? fields hold different types per case, so each branch
 * casts them back to what its constructor stored.
 */
package sk.o2.compose

import androidx.camera.core.impl.g_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import sk.o2.base.Signal
import sk.o2.radost.base.composables.SimpleToolbarKt
import sk.o2.radost.user.ratedevents.CalendarRange
import sk.o2.radost.user.ratedevents.RatedEventsScreenKt
import sk.o2.radost.user.ratedevents.RatedEventsViewModel

/* Case 0 restarts AnimatedSignalContent; case 1 lays out the rated events toolbar and content in a column. */
class ScreenContentLambda : Function2<Any?, Any?, Unit> {
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        when (caseIndex) {
            0 -> {
                // These casts hold because the first constructor stores a Signal, Modifier, label
                // and content here together with caseIndex 0.
                val signal = primary as Signal
                val modifier = secondary as Modifier
                val label = tertiary as String
                val content = lastLambda as ComposableLambdaImpl
                val composer = composerArg as Composer
                // changedArg is not read here; the bits come from RecomposeScopeImplKt.a on a
                // fixed value.
                val changed: Int = RecomposeScopeImplKt.a(196609)
                return AnimatedSignalContent(signal, modifier, callback1, callback2, label, content, composer, changed)
            }

            else -> {
                @Suppress("UNCHECKED_CAST") val toolbarCallback = primary as () -> Unit

                val state = secondary as RatedEventsViewModel.State
                @Suppress("UNCHECKED_CAST") val contentCallback = tertiary as () -> Unit
                @Suppress("UNCHECKED_CAST") val lastCallback = lastLambda as () -> Unit
                val composer = composerArg as Composer
                val changed: Int = changedArg as Int
                // When q returns false, F is called and nothing else runs, so no node or child is
                // emitted.
                if (!composer.q(changed and 1, changed and 3 != 2)) {
                    composer.F()
                    return
                }
                val arrangement = Arrangement.c
                val alignment: Alignment.Horizontal = Alignment.Companion.m

                val columnMeasurePolicy: ColumnMeasurePolicy = ColumnKt.a(arrangement, alignment, composer, 0)
                // Long.hashCode XORs the two 32-bit halves, so 0x100000002 gives 1 xor 2 = 3.
                val hashCode: Int = java.lang.Long.hashCode(composer.l())
                val persistentCompositionLocalMap: PersistentCompositionLocalMap = composer.o()
                val modifier: Modifier = ComposedModifierKt.d(composer, Modifier)
                val function0: Function0<ComposeUiNode> = ComposeUiNode.Companion.b
                val applier: Applier<*>? = composer.j()
                // A null applier ends the call by throwing NullPointerException after
                // ComposablesKt.a().
                if (applier == null) {
                    ComposablesKt.a()
                    throw NullPointerException()
                }
                composer.D()
                // f() picks whether E runs with the ComposeUiNode factory or p is called instead.
                if (composer.f()) {
                    composer.E(function0)
                } else {
                    composer.p()
                }

                Updater.a(composer, columnMeasurePolicy, ComposeUiNode.Companion.f)
                Updater.a(composer, persistentCompositionLocalMap, ComposeUiNode.Companion.e)
                val function2a: Function2<ComposeUiNode, Int, Unit> = ComposeUiNode.Companion.g

                // w runs only when f() holds or the value read by y() differs from the hash.
                if (composer.f() || composer.y() != hashCode) {
                    g_2.w(hashCode, composer, hashCode, function2a)
                }
                Updater.a(composer, modifier, ComposeUiNode.Companion.d)
                SimpleToolbarKt.SimpleToolbar(2131886367, toolbarCallback, 0L, composer, 0)
                // A null selection becomes a null first argument through the safe call.
                val calendarRange: CalendarRange? = state.selection
                RatedEventsScreenKt.RatedEventsContent(
                    calendarRange?.selection,
                    state.query,
                    state.categoryChips,
                    state.items.value,
                    contentCallback,
                    callback1,
                    callback2,
                    lastCallback,
                    composer,
                    0
                )
                // The toolbar and content calls sit between D above and this s() call.
                composer.s()
                return
            }
        }
    }

    /**
     * Only 0 selects the restart branch; any other value, including 1, goes to the column branch.
     */
    private val caseIndex: Int
    private val primary: Any?
    private val secondary: Any?
    private val tertiary: Any?
    private val callback1: Function1<Any?, Any?>
    /**
     * In case 0 these hold transitionSpec and contentKey. In case 1 they hold the two callbacks
     * forwarded to RatedEventsContent.
     */
    private val callback2: Function1<Any?, Any?>
    private val lastLambda: Any?

    constructor(
        signal: Signal<*>,
        modifier: Modifier,
        transitionSpec: Function1<Any?, Any?>,
        contentKey: Function1<Any?, Any?>,
        label: String,
        content: ComposableLambdaImpl,
        changed: Int,
    ) {
        // changed is accepted but not stored; invoke derives its own bits.
        caseIndex = 0
        primary = signal
        secondary = modifier
        callback1 = transitionSpec
        callback2 = contentKey
        tertiary = label
        lastLambda = content
    }

    constructor(
        toolbarCallback: () -> Unit,
        state: RatedEventsViewModel.State,
        contentCallback: () -> Unit,
        firstCallback: Function1<Any?, Any?>,
        secondCallback: Function1<Any?, Any?>,
        lastCallback: () -> Unit,
    ) {
        caseIndex = 1
        primary = toolbarCallback
        secondary = state
        tertiary = contentCallback
        callback1 = firstCallback
        callback2 = secondCallback
        lastLambda = lastCallback
    }
}
