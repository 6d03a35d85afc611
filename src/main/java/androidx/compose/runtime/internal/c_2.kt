/*
 * Calls one of several composables chosen by w, passing along up to six stored values from x, z,
 * A, B, C and D, plus an int kept in y. Most branches ignore p2 and pass y or 1 through
 * RecomposeScopeImplKt.a as the final int argument. Branch 2 works differently: it reads its int
 * from p2 and builds a segmented control inline. That control draws an indicator, then a Row
 * holding one clickable Box with a Text for each label. Two secondary constructors rearrange their
 * parameters into the primary slots and fix w to 1 or 2; every other branch depends on the primary
 * constructor.
 */
package androidx.compose.runtime.internal

import androidx.camera.core.impl.g_2
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.selection.i_2
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import io.ktor.http.b_2
import java.time.LocalDate
import java.time.YearMonth
import kotlin.collections.CollectionsKt
import sk.o2.compose.composables.ModifierExtKt
import sk.o2.compose.stateevents.StateEvent
import sk.o2.radost.base.composables.SegmentMeasureCallback
import sk.o2.radost.base.composables.SegmentedControlKt
import sk.o2.radost.onboarding.facereco.biometriccheck.BiometricCheckScreenKt
import sk.o2.radost.onboarding.facereco.biometriccheck.BiometricCheckViewModel
import sk.o2.radost.settings.ui.OtherScreenKt
import sk.o2.radost.settings.ui.OtherViewModel
import sk.o2.radost.ui.esim.PagerContentKt
import sk.o2.radost.user.businessmessages.list.BusinessMessagesScreenKt
import sk.o2.radost.user.dashboard.Dashboard
import sk.o2.radost.user.dashboard.DashboardScreenKt
import sk.o2.radost.user.esim.change.insertcode.EsimInsertCodeScreenKt
import sk.o2.radost.user.esim.change.insertcode.EsimInsertCodeViewModel
import sk.o2.radost.user.ratedevents.daterangepicker.DateRangePickerKt
import sk.o2.radost.user.subscriber.ActiveTariff

/**
 * x, z, A, B, C and D hold arguments in the order each branch casts them. y is an int handed to
 * the callee and serves as the selected index in branch 2. w selects the branch.
 */
class c_2(
    @JvmField val x: Any?,
    @JvmField val z: Any?,
    @JvmField val A: Any?,
    @JvmField val B: Any?,
    @JvmField val C: Any?,
    @JvmField val D: Any?,
    @JvmField val y: Int,
    @JvmField val w: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Stores content in x and shifts pagerState and the four callbacks into z through D, so branch
     * 1 can pass them in PagerContent's order. changed becomes y and w is 1.
     */
    constructor(
        pagerState: PagerState,
        firstCallback: Function0<*>,
        secondCallback: Function0<*>,
        thirdCallback: Function0<*>,
        fourthCallback: Function0<*>,
        content: ComposableLambdaImpl,
        changed: Int
    ) : this(content, pagerState, firstCallback, secondCallback, thirdCallback, fourthCallback, changed, 1)

    /**
     * selectedIndex, the fourth parameter, moves to y so the six object arguments fill x through D
     * in order. w is fixed to 2.
     */
    constructor(
        indicatorOffset: State<*>,
        indicatorWidth: State<*>,
        labels: ArrayList<*>,
        selectedIndex: Int,
        density: Density,
        onSegmentClick: Function1<*, *>,
        segmentWidths: MutableState<*>
    ) : this(indicatorOffset, indicatorWidth, labels, density, onSegmentClick, segmentWidths, selectedIndex, 2)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (w) {
            0 -> {
                val content = x as ComposableLambdaImpl
                val composer = p1 as Composer
                // p2 is ignored here, and the 1 is or-ed onto the result of a(y). content.n
                // receives z through D as its five leading arguments.
                content.n(z, A, B, C, D, composer, RecomposeScopeImplKt.a(y) or 1)
                Unit
            }
            1 -> {
                val composer = p1 as Composer
                // p2 is ignored, and y or 1 goes through RecomposeScopeImplKt.a; for example, y =
                // 4 becomes a(5).
                PagerContentKt.PagerContent(
                    z as PagerState,
                    A as Function0<*>,
                    B as Function0<*>,
                    C as Function0<*>,
                    D as Function0<*>,
                    x as ComposableLambdaImpl,
                    composer,
                    RecomposeScopeImplKt.a(y or 1)
                )
                Unit
            }
            2 -> {
                val indicatorOffset = x as State<*>
                val indicatorWidth = z as State<*>
                val labels = A as ArrayList<*>
                val density = B as Density
                val onSegmentClick = C as Function1<*, *>
                val segmentWidths = D as MutableState<*>
                val composer = p1 as Composer
                // Unlike the other branches, this one takes its int from the caller through p2.
                val changed = p2 as Int
                SegmentedControlKt.SegmentShape
                // q receives changed and 1, plus whether changed and 3 differs from 2. For
                // example, changed = 2 gives (0, false) and changed = 3 gives (1, true). When q
                // returns false, the body is skipped and composer.F() runs instead.
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    // The indicator is emitted before the Row, using the current Dp values of the
                    // two State objects.
                    SegmentedControlKt.SegmentIndicator(
                        (indicatorOffset.value as Dp).w,
                        (indicatorWidth.value as Dp).w,
                        composer,
                        0
                    )
                    // The Row's measure policy, key hash, local map and materialized modifier are
                    // all read before composer.D() is called.
                    val rowPolicy: RowMeasurePolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 48)
                    val rowKeyHash = composer.l().hashCode()
                    val rowLocalMap: PersistentCompositionLocalMap = composer.o()
                    val emptyModifier = Modifier.Companion.w
                    val rowModifier = ComposedModifierKt.d(composer, emptyModifier)
                    val rowConstructor = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    composer.D()
                    // composer.f() chooses between E with the node constructor and p(). Each
                    // segment Box below repeats this branch and the same Updater calls.
                    if (composer.f()) {
                        composer.E(rowConstructor)
                    } else {
                        composer.p()
                    }
                    Updater.a(composer, rowPolicy, ComposeUiNode.Companion.f)
                    Updater.a(composer, rowLocalMap, ComposeUiNode.Companion.e)
                    val setRowKeyHash = ComposeUiNode.Companion.g
                    // g_2.w gets the key hash only when f() is true or the value from y() differs
                    // from rowKeyHash.
                    if (composer.f() || composer.y() != rowKeyHash) {
                        g_2.w(rowKeyHash, composer, rowKeyHash, setRowKeyHash)
                    }
                    Updater.a(composer, rowModifier, ComposeUiNode.Companion.d)
                    // The segment loop runs between N(-263684016) and H(), and H is followed by
                    // the s() that ends the Row.
                    composer.N(-263684016)
                    val size = labels.size
                    var index = 0
                    var position = 0
                    // index starts at 0 and rises once per label, so it always equals the label's
                    // position in labels.
                    while (position < size) {
                        val item = labels[position]
                        position++
                        val nextIndex = index + 1
                        if (index < 0) {
                            CollectionsKt.j0()
                            throw NullPointerException()
                        }
                        val label = item as String
                        // Only the label whose index equals y is selected; with y = 1 and three
                        // labels, just the second segment is selected.
                        val selected = index == y
                        // The non-short-circuit or makes M, A and d all run on every pass. With ||
                        // the later calls would be skipped once an earlier one returned true.
                        val measureChanged = composer.M(density) or composer.A(labels) or composer.d(index)
                        var onPositioned = composer.y()
                        val empty = Composer.Companion.a
                        // The callback is rebuilt and stored with r when any input reported a
                        // change or y() returned Composer.Companion.a; otherwise the cached
                        // instance is reused.
                        if (measureChanged || onPositioned === empty) {
                            onPositioned = SegmentMeasureCallback(density, labels, index, segmentWidths)
                            composer.r(onPositioned)
                        }
                        val positionedModifier =
                            OnGloballyPositionedModifierKt.a(emptyModifier, onPositioned as Function1<*, *>)
                        // When the lookup for index in segmentWidths yields null, Float.NaN is
                        // passed to SizeKt.q instead of a width.
                        val segmentWidth = CollectionsKt.F(index, segmentWidths.value as List<*>) as Dp?
                        val clippedModifier = ClipKt.a(
                            SizeKt.q(positionedModifier, segmentWidth?.w ?: Float.NaN).b1(SizeKt.b),
                            SegmentedControlKt.SegmentShape
                        )
                        // The click callback depends only on onSegmentClick and index, and is
                        // cached the same way.
                        val clickChanged = composer.M(onSegmentClick) or composer.d(index)
                        var onClick = composer.y()
                        if (clickChanged || onClick === empty) {
                            onClick = i_2(index, 2, onSegmentClick)
                            composer.r(onClick)
                        }
                        // Padding of 12f and 10f is added after the clip and clickable modifiers
                        // in the chain.
                        val clickableModifier = PaddingKt.g(
                            ClickableKt.d(clippedModifier, false, null, null, onClick as Function0<*>, 15),
                            12f,
                            10f
                        )
                        // The semantics lambda depends only on selected, so it is rebuilt only
                        // when that flag changes or nothing is cached yet.
                        val selectedChanged = composer.b(selected)
                        var semanticsProperties = composer.y()
                        if (selectedChanged || semanticsProperties === empty) {
                            semanticsProperties = b_2(11, selected)
                            composer.r(semanticsProperties)
                        }
                        val boxModifier = ModifierExtKt.withTag(
                            SemanticsModifierKt.b(clickableModifier, false, semanticsProperties as Function1<*, *>),
                            "segmentedControlBox"
                        )
                        // Each segment Box goes through the same node sequence as the Row, then
                        // holds one Text, and is closed by s() before the next label.
                        val boxPolicy: MeasurePolicy = BoxKt.d(Alignment.Companion.e, false)
                        val boxKeyHash = composer.l().hashCode()
                        val boxLocalMap: PersistentCompositionLocalMap = composer.o()
                        val materializedBoxModifier = ComposedModifierKt.d(composer, boxModifier)
                        val boxConstructor = ComposeUiNode.Companion.b
                        if (composer.j() == null) {
                            ComposablesKt.a()
                            throw NullPointerException()
                        }
                        composer.D()
                        if (composer.f()) {
                            composer.E(boxConstructor)
                        } else {
                            composer.p()
                        }
                        Updater.a(composer, boxPolicy, ComposeUiNode.Companion.f)
                        Updater.a(composer, boxLocalMap, ComposeUiNode.Companion.e)
                        val setBoxKeyHash = ComposeUiNode.Companion.g
                        if (composer.f() || composer.y() != boxKeyHash) {
                            g_2.w(boxKeyHash, composer, boxKeyHash, setBoxKeyHash)
                        }
                        Updater.a(composer, materializedBoxModifier, ComposeUiNode.Companion.d)
                        val textModifier = ModifierExtKt.withTag(emptyModifier, "segmentedControlText")
                        // The text style comes from MaterialTheme.c(composer).i and the label uses
                        // FontWeight.F; the remaining arguments are fixed constants.
                        val textStyle: TextStyle = MaterialTheme.c(composer).i
                        TextKt.b(
                            label, textModifier, 0L, 0L, FontWeight.F, 0L, null, null, 0L, 2, false, 1, 0, null,
                            textStyle, composer, 196608, 3120, 55260
                        )
                        composer.s()
                        // index advances only after the Box is closed, so everything above used
                        // this segment's index.
                        index = nextIndex
                    }
                    composer.H()
                    composer.s()
                } else {
                    // Reached when q returns false; nothing inside the control is emitted.
                    composer.F()
                }
                Unit
            }
            3 -> {
                val composer = p1 as Composer
                // p2 is ignored. The six stored values go to BiometricCheckContent in order from x
                // to D, with a(y or 1) as the last argument.
                BiometricCheckScreenKt.BiometricCheckContent(
                    x as BiometricCheckViewModel.State,
                    z as Function0<*>,
                    A as Function0<*>,
                    B as Function0<*>,
                    C as Function0<*>,
                    D as Function0<*>,
                    composer,
                    RecomposeScopeImplKt.a(y or 1)
                )
                Unit
            }
            4 -> {
                val composer = p1 as Composer
                // Follows the same pattern, passing tariff info, a list, a StateEvent and three
                // callbacks to TariffInfoSection.
                OtherScreenKt.TariffInfoSection(
                    x as OtherViewModel.State.TariffInfo,
                    z as List<*>,
                    A as StateEvent,
                    B as Function1<*, *>,
                    C as Function0<*>,
                    D as Function0<*>,
                    composer,
                    RecomposeScopeImplKt.a(y or 1)
                )
                Unit
            }
            5 -> {
                val composer = p1 as Composer
                // Forwards two lists, a StateEvent and three callbacks to BusinessMessagesContent;
                // p2 is unused and y or 1 goes through a.
                BusinessMessagesScreenKt.BusinessMessagesContent(
                    x as List<*>,
                    z as StateEvent,
                    A as Function1<*, *>,
                    B as Function0<*>,
                    C as List<*>,
                    D as Function1<*, *>,
                    composer,
                    RecomposeScopeImplKt.a(y or 1)
                )
                Unit
            }
            6 -> {
                val composer = p1 as Composer
                // Passes the active tariff, a list, three usage tiles and one callback to
                // TariffUsageSection.
                DashboardScreenKt.TariffUsageSection(
                    x as ActiveTariff,
                    z as List<*>,
                    A as Dashboard.EuUsageTile,
                    B as Dashboard.CallAndSmsUsageTile,
                    C as Dashboard.OverUsageTile,
                    D as Function0<*>,
                    composer,
                    RecomposeScopeImplKt.a(y or 1)
                )
                Unit
            }
            7 -> {
                val composer = p1 as Composer
                // EsimInsertCodeContent receives the state, four Function0 values and one
                // Function2, each in its own positional slot.
                EsimInsertCodeScreenKt.EsimInsertCodeContent(
                    x as EsimInsertCodeViewModel.State,
                    z as Function0<*>,
                    A as Function0<*>,
                    B as Function2<*, *, *>,
                    C as Function0<*>,
                    D as Function0<*>,
                    composer,
                    RecomposeScopeImplKt.a(y or 1)
                )
                Unit
            }
            8 -> {
                val composer = p1 as Composer
                // EsimInsertCodeForm receives two StateEvents, in z and D, around its three
                // callbacks.
                EsimInsertCodeScreenKt.EsimInsertCodeForm(
                    x as List<*>,
                    z as StateEvent,
                    A as Function0<*>,
                    B as Function0<*>,
                    C as Function2<*, *, *>,
                    D as StateEvent,
                    composer,
                    RecomposeScopeImplKt.a(y or 1)
                )
                Unit
            }
            else -> {
                val composer = p1 as Composer
                // Any w not matched above, including values outside 0 to 8, ends up here: three
                // LocalDate and two YearMonth values from x through C, plus a callback in D, go to
                // DateRangePicker.
                DateRangePickerKt.DateRangePicker(
                    x as LocalDate,
                    z as LocalDate,
                    A as LocalDate,
                    B as YearMonth,
                    C as YearMonth,
                    D as Function1<*, *>,
                    composer,
                    RecomposeScopeImplKt.a(y or 1)
                )
                Unit
            }
        }
    }
}
