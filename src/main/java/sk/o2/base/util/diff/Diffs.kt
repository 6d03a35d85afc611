package sk.o2.base.util.diff

import androidx.recyclerview.widget.RecyclerView

/**
 * Dispatches updates from [diff] to [adapter]. Returns true if the changes were dispatched from the
 * diff result, or false if nothing was dispatched or the adapter was refreshed with a single
 * [RecyclerView.Adapter.notifyDataSetChanged].
 */
fun dispatchDiff(adapter: RecyclerView.Adapter<*>, diff: Diff): Boolean =
    when {
        // skipDispatch is checked first, so a diff marked to skip never touches the adapter, even
        // when diffResult is null.
        diff.skipDispatch -> false
        diff.diffResult == null -> { adapter.notifyDataSetChanged(); false }
        else -> { diff.diffResult.dispatchUpdatesTo(adapter); true }
    }
