/*
 * Bundles four single-argument callbacks into one Function1. Each is built with two captured
 * objects (y, z), one captured int (x) and a selector w that invoke switches on. Case 0 places a
 * child during layout at an offset taken from a scroll node, and case 1 edits a TextFieldBuffer
 * and then moves its cursor. Case 2 prunes entries of a scope's object-to-int map that do not
 * match x and updates a CompositionImpl's scope maps for them. Any other selector sets
 * page-position text on a semantics receiver. Both constructors store the same fields and differ
 * only in parameter order.
 */
package androidx.compose.foundation

import androidx.collection.MutableObjectIntMap
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.DerivedState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.collection.ScopeMap
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextRangeKt
import sk.o2.compose.composables.TextResourceKt
import sk.o2.radost.base.composables.HorizontalPagerSemanticsState

class o_2 : Function1<Any?, Any?> {
    @JvmField val w: Int
    @JvmField val y: Any?
    @JvmField val x: Int
    @JvmField val z: Any?

    constructor(first: Any?, value: Int, second: Any?, selector: Int) {
        this.w = selector
        this.y = first
        this.x = value
        this.z = second
    }

    constructor(first: Any?, second: Any?, value: Int, selector: Int) {
        this.w = selector
        this.y = first
        this.z = second
        this.x = value
    }

    override fun invoke(obj: Any?): Any? {
        val value = this.x
        val second = this.z
        val first = this.y
        when (this.w) {
            0 -> {
                val scrollNode = first as ScrollNode
                val placeable = second as Placeable
                val layout = obj as Placeable.PlacementScope
                // The stored offset is clamped to at least 0, capped at value and applied negated.
                // With 50 stored and value 30 the offset is -30, and with -5 stored it is 0.
                var floatValue = (scrollNode.K.a as SnapshotMutableIntStateImpl).g()
                if (floatValue < 0) {
                    floatValue = 0
                }
                var min = -(if (floatValue.compareTo(value) > 0) value else floatValue)
                // L picks the axis. When it is true the offset goes to the second coordinate
                // passed to r, otherwise to the first, and the other coordinate is 0.
                val i = if (scrollNode.L) 0 else min
                if (!scrollNode.L) {
                    min = 0
                }
                // The scope's w is true only for the duration of this r call and is reset right
                // afterwards.
                layout.w = true
                Placeable.PlacementScope.r(layout, placeable, i, min)
                layout.w = false
                return Unit
            }
            1 -> {
                val str = first as String
                val list = second as List<*>
                val buffer = obj as TextFieldBuffer
                val range = buffer.A
                // Uses range A when present, otherwise z. The long packs the start in its high 32
                // bits and the end in its low 32 bits.
                val j3 = if (range != null) range.a else buffer.z
                val i2 = (j3 shr 32).toInt()
                ImeEditCommand_androidKt.b(buffer, i2, (j3 and 4294967295L).toInt(), str)
                // c is called with the span just inserted, from i2 to i2 plus the length of str,
                // and only when str is not empty.
                if (str.length > 0) {
                    buffer.c(i2, str.length + i2, list)
                }
                val j4 = buffer.z
                val start = (j4 shr 32).toInt()
                // Computes the cursor from the start of z after the edit. A positive value puts it
                // value minus 1 past the start, so 1 leaves it at the start. Zero or negative
                // counts back by the length of str, so start 10, value 0 and three characters give
                // 7. The result is clamped to 0 through x.length.
                val i3 = (if (value > 0) start + value - 1 else start + value - str.length)
                    .coerceIn(0, buffer.x.length)
                buffer.e(TextRangeKt.a(i3, i3))
                return Unit
            }
            2 -> {
                val recomposeScopeImpl = first as RecomposeScopeImpl
                val objectIntMap = second as MutableObjectIntMap<*>
                val composition = obj as Composition
                // Does nothing unless the scope's e equals value, the map is the scope's own f,
                // and the composition is a CompositionImpl.
                if (recomposeScopeImpl.e != value || objectIntMap != recomposeScopeImpl.f || composition !is CompositionImpl) {
                    return Unit
                }
                val jArr = objectIntMap.a
                val length2 = jArr.size - 2
                if (length2 < 0) {
                    return Unit
                }
                // Walks the control bytes of the map and visits every occupied slot.
                var i4 = 0
                while (true) {
                    var j5 = jArr[i4]
                    if (((j5.inv() shl 7) and j5 and -9187201950435737472L) != -9187201950435737472L) {
                        // Gives the number of slots in this group: 8 for every group before
                        // length2 and 7 for the group at length2. This holds because (i4 -
                        // length2).inv() is negative only when i4 equals length2, so length2 3
                        // with i4 3 gives 7.
                        val i5 = 8 - ((i4 - length2).inv() ushr 31)
                        for (i6 in 0 until i5) {
                            if ((j5 and 255L) < 128L) {
                                val i7 = (i4 shl 3) + i6
                                val obj2 = objectIntMap.b[i7]
                                // Only entries whose stored int differs from value are handled,
                                // and entries that match are left untouched.
                                val i8 = if (objectIntMap.c[i7] != value) 1 else 0
                                if (i8 != 0) {
                                    val compositionImpl = composition
                                    val scopeMap = compositionImpl.C
                                    ScopeMap.c(scopeMap, obj2, recomposeScopeImpl)
                                    if (obj2 is DerivedState<*>) {
                                        // For a DerivedState, ScopeMap.d on F runs only when
                                        // scopeMap.c returns false for it. Then, if the scope's g
                                        // is not null, l is called on it with the state.
                                        if (!scopeMap.c(obj2)) {
                                            ScopeMap.d(compositionImpl.F, obj2)
                                        }
                                        val scopeDerivedStates = recomposeScopeImpl.g
                                        if (scopeDerivedStates != null) {
                                            scopeDerivedStates.l(obj2)
                                        }
                                    }
                                }
                                if (i8 != 0) {
                                    // g is called with the slot index only after the scope map
                                    // calls above.
                                    objectIntMap.g(i7)
                                }
                            }
                            j5 = j5 shr 8
                        }
                        // A group with fewer than 8 slots is the last one, so the scan ends there.
                        if (i5 != 8) {
                            return Unit
                        }
                    }
                    if (i4 == length2) {
                        return Unit
                    }
                    i4++
                }
            }
            else -> {
                val horizontalPagerSemanticsState = first as HorizontalPagerSemanticsState?
                val horizontalPagerState = second as PagerState
                val semantics = obj as SemanticsPropertyReceiver
                // Values from the semantics state take precedence. Without it, the page comes from
                // k() and the count from value. The text shows the page 1-based, so page 0 of 5
                // gives "1" and "5".
                val i9 = if (horizontalPagerSemanticsState != null) horizontalPagerSemanticsState.currentPage else horizontalPagerState.k()
                val i10 = if (horizontalPagerSemanticsState != null) horizontalPagerSemanticsState.pageCount else value
                SemanticsPropertiesKt.h(
                    semantics,
                    TextResourceKt.textResource(2131886692, (i9 + 1).toString(), i10.toString())
                )
                return Unit
            }
        }
    }
}
