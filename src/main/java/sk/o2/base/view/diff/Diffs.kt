package sk.o2.base.view.diff

import androidx.recyclerview.widget.RecyclerView

/**
 * Dispatches diff to the given adapter.
 *
 * Returns true if non-empty diff was applied.
 *
 * Also handles case when null was returned from [Diff.result] by notifying data set change on the
 * adapter.
 */
fun RecyclerView.Adapter<*>.dispatchDiff(diff: Diff<*>): Boolean {
    // A skipped diff means the same list instance came back, so the adapter is not notified.
    if (diff.skip) return false
    val result = diff.result
    if (result == null) {
        // With no computed result, the whole data set is redrawn, but this still counts as no diff
        // applied.
        notifyDataSetChanged()
        return false
    } else {
        result.dispatchUpdatesTo(this)
        return true
    }
}
