/*
 * Computes DiffUtil results on a background dispatcher for successive lists and hands each one to
 * a callback on the main thread. The last delivered list is the base for the next diff. A new call
 * cancels any computation still pending, so only the newest list's result arrives.
 */
package sk.o2.base.view.diff

import androidx.recyclerview.widget.DiffUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sk.o2.scoped.createScope

/**
 * Differ for non-nullable lists with non-null elements.
 *
 * Calculates diffs between old list and given list.
 *
 * Usage:
 * ```
 * class Adapter: ListDiffer<Int>({ old, new -> old == new }) {
 *   ...
 *   fun update(list: List<T>) {
 *     calculate(list) { diff -> ...dispatchDiff... }
 *   }
 * }
 * ```
 */
open class ListDiffer<T : Any>(
    private val itemsTheSame: (oldItem: T, newItem: T) -> Boolean,
) {

    /**
     * Contents are compared with equals, so a data class counts as changed when any property
     * differs.
     */
    private val contentsTheSame: (oldItem: T, newItem: T) -> Boolean = { old, new ->
        old == new
    }

    private var currentList: List<T>? = null
    private val scope = createScope(Dispatchers.Main.immediate)
    private var pendingJob: Job? = null

    fun calculate(list: List<T>, onResult: (Diff<T>) -> Unit) {
        val oldList = currentList
        // Reference check: the same list instance gives a skipping Diff and drops pending work,
        // while an equal but distinct list is still diffed.
        if (oldList === list) {
            pendingJob?.cancel()
            onResult(Diff(list, null, true))
            return
        }

        // For the first list the result is null, which dispatchDiff turns into
        // notifyDataSetChanged.
        if (oldList == null) {
            onResult(Diff(list, null, false))
            currentList = list
            return
        }

        pendingJob?.cancel()
        pendingJob = scope.launch {
            val diff = withContext(Dispatchers.Default) {
                Diff(
                    newList = list,
                    result = DiffUtil.calculateDiff(
                        DiffCallback(
                            oldList = oldList,
                            newList = list,
                            itemsTheSame = itemsTheSame,
                            contentsTheSame = contentsTheSame,
                        ),
                        /* detectMoves= */false,
                    ),
                    skip = false,
                )
            }

            onResult(diff)
            // The base is set only after delivery, so a cancelled job leaves it at the list the
            // callback last saw.
            currentList = diff.newList
        }
    }
}
