/*
 * Wraps SubscriberSelectionAdapter as a generic (Any) -> Any function whose behaviour is fixed by
 * mode. Mode 0 takes a Diff and applies it to the adapter. Any other mode takes an Int position
 * and returns the item at that position.
 */
package sk.o2.radost.user.subscriberselection.adapter

import sk.o2.base.view.diff.Diff
import sk.o2.base.view.diff.dispatchDiff
import sk.o2.radost.user.subscriberselection.SubscriberSelectionItem

class DiffAndItemFunction(
    private val adapter: SubscriberSelectionAdapter,
    private val mode: Int,
) : (Any) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(diffOrIndex: Any): Any = when (mode) {
        // applies a computed diff to the adapter
        0 -> {
            val diff = diffOrIndex as Diff<*>
            // items is replaced before dispatchDiff runs, so anything that call triggers already
            // reads the new list.
            adapter.items = diff.newList as List<SubscriberSelectionItem>
            adapter.dispatchDiff(diff)
            Unit
        }
        // returns the item at the given position
        else -> adapter.items[diffOrIndex as Int]
    }

}
