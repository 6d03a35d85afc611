/*
 * A single function object that picks one of several unrelated actions by `branch`, each using
 * `index` as its only integer input: it prefetches a run of positions, throws an out-of-range
 * error, adds collection-item semantics, sets a progress bar, or returns a copied view-model
 * state. `invoke` casts `p1` to the type its branch expects, so passing the wrong type throws
 * ClassCastException. The secondary constructor always selects branch 0.
 */
package androidx.compose.foundation.lazy

import androidx.compose.foundation.lazy.layout.NestedPrefetchScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import sk.o2.radost.base.ui.curvedviews.CurvedCenterProgressBar
import sk.o2.radost.onboarding.esim.purchase.install.EsimInstallViewModel
import sk.o2.radost.user.esim.change.insertcode.EsimInsertCodeViewModel
import sk.o2.radost.user.esim.change.insertcode.emptySimInput
import sk.o2.radost.user.esim.change.install.EsimChangeInstallViewModel
import sk.o2.compose.stateevents.StateEvent
import sk.o2.text.Texts

/**
 * `branch` is fixed at construction and chooses the arm of `invoke`; any value other than 0 to 5
 * runs the `else` arm.
 */
public class LazyItemLambda(
    public val index: Int,
    public val branch: Int,
) : Function1<Any?, Any?> {

    // The list state is not kept; only the index is used.
    public constructor(state: LazyListState, index: Int) : this(index, 0)

    /**
     * Branches 0, 2 and 3 return Unit after a side effect, branches 4 and up return a new state
     * object, and branch 1 never returns.
     */
    public override fun invoke(p1: Any?): Any? = when (branch) {
        0 -> {
            val scope = p1 as NestedPrefetchScope
            val previousSnapshot = Snapshot.a()
            val observer = previousSnapshot?.e()
            val newSnapshot = Snapshot.b(previousSnapshot)
            Snapshot.e(previousSnapshot, newSnapshot, observer)
            // A value of -1 from `scope.b()` is replaced by 2; with index 10 that calls
            // `scope.a(10)` and `scope.a(11)`, and a count of 0 or less makes no calls.
            val count = if (scope.b() == -1) 2 else scope.b()
            for (i in 0 until count) {
                scope.a(index + i)
            }
            Unit
        }
        // Thrown on every call in this branch, whatever `p1` is.
        1 -> throw IndexOutOfBoundsException("Collection doesn't contain element at index $index.")
        2 -> {
            val semantics = p1 as SemanticsPropertyReceiver
            (semantics).c(
                SemanticsProperties.g,
                CollectionItemInfo(index)
            )
            Unit
        }
        3 -> {
            val barView = p1 as CurvedCenterProgressBar
            // Here `index` is passed as the progress value.
            barView.setProgress(index)
            Unit
        }
        4 -> {
            val state = p1 as EsimInstallViewModel.State
            // `copy` keeps every other field of the state and replaces only the progress.
            state.copy(
                progressPercentage = index
            )
        }
        5 -> {
            val state = p1 as EsimInsertCodeViewModel.State
            // `index` is used as the text key for the validation message, and the input is reset
            // in the same copy.
            state.copy(
                simInput = emptySimInput,
                pinValidationMessage = Texts.getText(index),
                inputClearedEvent = StateEvent.Triggered
            )
        }
        else -> {
            // Covers branch 6 and every other unlisted value.
            val state = p1 as EsimChangeInstallViewModel.State
            state.copy(
                progressPercentage = index
            )
        }
    }
}
