/*
 * Packs many unrelated two-argument lambdas into one Function2, where the int w fixed at
 * construction picks the branch that invoke runs. Cases 1 and 3 to 10 read scroll, text or
 * calendar state from p1 and gather its values into a collection, and case 6 also uses a
 * SaverScope from p0. Cases 16 to 19 act as fold steps over CoroutineContext elements. Cases 24,
 * 25 and 28 and the default branch emit composable content through a Composer in p0, while the
 * rest compare, index or look up serializers. Most branches cast their arguments to the expected
 * types, so a mismatched argument throws ClassCastException.
 */
package androidx.compose.foundation.draganddrop

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.material.IconKt
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.compose.heatmapcalendar.HeatMapCalendarState
import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState
import com.kizitonwose.calendar.compose.yearcalendar.YearCalendarState
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.CalendarYear
import com.kizitonwose.calendar.core.OutDateStyle
import com.kizitonwose.calendar.core.Week
import com.kizitonwose.calendar.core.WeekDay
import io.ktor.http.HttpMethod
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.Year
import java.time.YearMonth
import kotlin.collections.ArraysKt
import kotlin.collections.CollectionsKt
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.serialization.SerializersKt
import kotlinx.serialization.builtins.BuiltinSerializersKt
import kotlinx.serialization.modules.SerializersModuleKt
import sk.o2.quasavel.ui.list.BlockedCallItem
import sk.o2.quasavel.ui.list.DateItem
import sk.o2.compose.composables.ModifierExtKt
import sk.o2.compose.composables.ScrollAnchorKt
import sk.o2.text.Texts

class b_2 : Function2<Any?, Any?, Any?> {
    /**
     * Branch selector read by invoke. Any value outside 0 to 28 falls through to the default
     * branch.
     */
    @JvmField val w: Int

    // The argument is ignored; this constructor always selects case 28.
    constructor(i: Int) {
        w = 28
    }

    /**
     * b1 is never read, and w takes i directly, unlike the single-Int constructor.
     */
    constructor(i: Int, b1: Byte) {
        w = i
    }

    /**
     * node is not read, and this constructor selects case 0.
     */
    constructor(node: DragAndDropSourceNode) {
        w = 0
    }

    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (w) {
            // Case 0 throws without reading either argument.
            0 -> throw NullPointerException()
            1 -> {
                // p0 is not read here or in cases 3, 4, 5 and 7 to 10. The values from h() and i()
                // are passed as an array to CollectionsKt.M.
                val state = p1 as LazyListState
                return CollectionsKt.M(arrayOf(state.h(), state.i()))
            }
            // Ignores both arguments and returns a span of one.
            2 -> return GridItemSpan(1)
            3 -> {
                val state = p1 as LazyGridState
                return CollectionsKt.M(arrayOf(state.g(), state.h()))
            }
            4 -> {
                // Reads fields b and d of the staggered grid state's c.
                val position = (p1 as LazyStaggeredGridState).c
                return CollectionsKt.M(arrayOf(position.b, position.d))
            }
            5 -> {
                val position = p1 as TextFieldScrollerPosition
                // The second element is a Boolean that is true only when the orientation stored in
                // f is Vertical, so Horizontal gives false.
                return ArraysKt.d(
                    arrayOf<Any?>(
                        (position.a as SnapshotMutableFloatStateImpl).a(),
                        (position.f as SnapshotMutableStateImpl<*>).value as Orientation == Orientation.Vertical
                    )
                )
            }
            6 -> {
                val scope = p0 as SaverScope
                val textFieldValue = p1 as TextFieldValue
                // Each part is saved with the SaverScope from p0 using a saver from SaversKt. The
                // packed selection b is wrapped in a TextRange first.
                return CollectionsKt.j(
                    arrayOf(
                        SaversKt.a(textFieldValue.a, SaversKt.a, scope),
                        SaversKt.a(TextRange(textFieldValue.b), SaversKt.p, scope)
                    )
                )
            }
            7 -> {
                // Each state holder is cast to SnapshotMutableStateImpl, so a holder of another
                // implementation throws ClassCastException. The seven values keep a fixed order in
                // the array.
                val state = p1 as CalendarState
                val listState = state.g
                return ArraysKt.d(
                    arrayOf<Any?>(
                        state.f(),
                        (state.b as SnapshotMutableStateImpl<*>).value as YearMonth,
                        (state.e.value as CalendarMonth).w,
                        (state.c as SnapshotMutableStateImpl<*>).value as DayOfWeek,
                        (state.d as SnapshotMutableStateImpl<*>).value as OutDateStyle,
                        listState.h(),
                        listState.i()
                    )
                )
            }
            8 -> {
                val state = p1 as WeekCalendarState
                val startDate = (state.c as SnapshotMutableStateImpl<*>).value as LocalDate
                val endDate = (state.d as SnapshotMutableStateImpl<*>).value as LocalDate
                // firstDay applies CollectionsKt.B to the w list of the Week held in f, casts the
                // result to WeekDay and takes its w.
                val firstDay = (CollectionsKt.B((state.f.value as Week).w) as WeekDay).w
                val firstDayOfWeek = (state.e as SnapshotMutableStateImpl<*>).value as DayOfWeek
                val listState = state.j
                return ArraysKt.d(
                    arrayOf<Any?>(startDate, endDate, firstDay, firstDayOfWeek, listState.h(), listState.i())
                )
            }
            9 -> {
                // Same layout as case 7, but with Year and CalendarYear in place of YearMonth and
                // CalendarMonth.
                val state = p1 as YearCalendarState
                val listState = state.g
                return ArraysKt.d(
                    arrayOf<Any?>(
                        state.f(),
                        (state.b as SnapshotMutableStateImpl<*>).value as Year,
                        (state.e.value as CalendarYear).w,
                        (state.c as SnapshotMutableStateImpl<*>).value as DayOfWeek,
                        (state.d as SnapshotMutableStateImpl<*>).value as OutDateStyle,
                        listState.h(),
                        listState.i()
                    )
                )
            }
            10 -> {
                // Like case 7 without the OutDateStyle entry, giving six values.
                val state = p1 as HeatMapCalendarState
                val listState = state.f
                return ArraysKt.d(
                    arrayOf<Any?>(
                        state.f(),
                        (state.b as SnapshotMutableStateImpl<*>).value as YearMonth,
                        (state.d.value as CalendarMonth).w,
                        (state.c as SnapshotMutableStateImpl<*>).value as DayOfWeek,
                        listState.h(),
                        listState.i()
                    )
                )
            }
            11 -> {
                val pair = p0 as Pair<*, *>
                val intValue = p1 as Int
                // Returns the Char at index p1, and an index outside the string throws
                // StringIndexOutOfBoundsException.
                return (pair.w as String)[intValue]
            }
            // Cases 12 and 13 are identical predicates that test p0 for a space character, and p1
            // is ignored.
            12 -> return (p0 as Char) == ' '
            13 -> return (p0 as Char) == ' '
            14 -> return (p0 as CharSequence)[p1 as Int]
            // Indexes p0's a with the Int in p1.
            15 -> return (p0 as HttpMethod).a[p1 as Int]
            16 -> {
                val s = p0 as String
                val element = p1 as CoroutineContext.Element
                // Builds a comma-separated text of elements. Folding A then B gives "A" and then
                // "A, B".
                if (s.length != 0) {
                    return s + ", " + element
                }
                return element.toString()
            }
            17 -> {
                val context = p0 as CoroutineContext
                val element = p1 as CoroutineContext.Element
                var result: CoroutineContext = element
                // remaining is p0 after B0 is applied with element's key. When that is
                // EmptyCoroutineContext, the result is element alone.
                val remaining = context.B0(element.key)
                if (remaining !== EmptyCoroutineContext) {
                    // When remaining holds a ContinuationInterceptor, it is taken out and passed
                    // as the first argument of the outermost CombinedContext, with element and the
                    // rest nested inside. If nothing else remains, it pairs directly with element.
                    val interceptor = remaining.n0(ContinuationInterceptor.Key) as ContinuationInterceptor?
                    if (interceptor == null) {
                        result = CombinedContext(element, remaining)
                    } else {
                        val withoutInterceptor = remaining.B0(ContinuationInterceptor.Key)
                        result = if (withoutInterceptor === EmptyCoroutineContext) {
                            CombinedContext(interceptor, result)
                        } else {
                            CombinedContext(interceptor, CombinedContext(element, withoutInterceptor))
                        }
                    }
                }
                return result
            }
            // Accumulates whether any element seen is a CopyableThreadContextElement, and once p0
            // is true it stays true.
            18 -> return (p0 as Boolean) || p1 is CopyableThreadContextElement<*>
            19 -> {
                val context = p0 as CoroutineContext
                val element = p1 as CoroutineContext.Element
                // A copyable element contributes element.F() instead of itself to the t0 call.
                if (element is CopyableThreadContextElement<*>) {
                    return context.t0(element.F())
                }
                return context.t0(element)
            }
            20 -> return p0 == p1
            // Counts by adding one per call, and p1 is ignored.
            21 -> return (p0 as Int) + 1
            22 -> {
                val kc = p0 as KClass<*>
                val list = p1 as List<*>
                // The !! throws NullPointerException if f returns null for the type-argument list.
                val serializers = SerializersKt.f(SerializersModuleKt.a, list, true)!!
                return SerializersKt.a(kc, serializers, kotlinx.serialization.b_2(0, list))
            }
            23 -> {
                val kc = p0 as KClass<*>
                val list = p1 as List<*>
                val serializers = SerializersKt.f(SerializersModuleKt.a, list, true)!!
                // A null serializer is returned as null, and a non-null one is passed to
                // BuiltinSerializersKt.d. Case 22 differs only in using selector 0 for b_2 and in
                // returning the serializer unwrapped.
                val serializer = SerializersKt.a(kc, serializers, kotlinx.serialization.b_2(1, list))
                return if (serializer != null) BuiltinSerializersKt.d(serializer) else null
            }
            24 -> {
                val composer = p0 as Composer
                val intValue = p1 as Int
                // p1 carries change bits, and the second argument to q is false only when the two
                // lowest bits equal 2. So 2 gives false, while 0, 1 or 3 give true. When q returns
                // false, F is called instead of emitting the icon.
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    IconKt.a(
                        PainterResources_androidKt.a(2131165429, composer, 0),
                        Texts.resource(2131886553),
                        null,
                        0L,
                        composer,
                        0, 12
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            25 -> {
                val composer = p0 as Composer
                val intValue = p1 as Int
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    // Uses the same q and F gate as case 24. Here the icon gets a tagged modifier
                    // and the theme color from i().
                    val modifier = ModifierExtKt.tag(Modifier, "businessMessagesToolbarIcon")
                    val painter = PainterResources_androidKt.a(2131165403, composer, 0)
                    val color = MaterialTheme.a(composer).i()
                    IconKt.a(
                        painter,
                        Texts.resource(2131886133),
                        modifier,
                        color,
                        composer,
                        0, 0
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            26 -> return p0 == p1
            27 -> {
                if (p0 is DateItem && p1 is DateItem) {
                    return p0.date == p1.date
                }
                if (p0 is BlockedCallItem && p1 is BlockedCallItem) {
                    return p0.blockedCall.id == p1.blockedCall.id
                }
                return false
            }
            28 -> {
                val composer = p0 as Composer
                // p1 is not read, and unlike the other composable cases this one runs without the
                // q check.
                ScrollAnchorKt.scrollAnchor(RecomposeScopeImplKt.a(1), composer)
                return Unit
            }
            else -> {
                val composer = p0 as Composer
                val intValue = p1 as Int
                if (composer.q(intValue and 1, (intValue and 3) != 2)) {
                    // The icon has no content description and is padded with 4 in the third
                    // padding slot.
                    val modifier = PaddingKt.j(Modifier, 0.0f, 0.0f, 4.0f, 0.0f, 11)
                    IconKt.a(
                        PainterResources_androidKt.a(2131165445, composer, 0),
                        null,
                        modifier,
                        MaterialTheme.a(composer).i(),
                        composer,
                        432, 0
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
        }
    }
}
