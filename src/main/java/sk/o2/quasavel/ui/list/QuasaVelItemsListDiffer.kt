package sk.o2.quasavel.ui.list

import androidx.recyclerview.widget.DiffUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Works out, off the main thread, how the list changes from [currentList] to a submitted one; the
 * submitted list becomes current, on the main thread, just before the callback gets the result.
 * A newer submission cancels the pending one.
 */
class QuasaVelItemsListDiffer(private val itemsTheSame: (Item, Item) -> Boolean) {

    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    var pendingJob: Job? = null

    var currentList: List<Item>? = null

    fun submitList(newList: List<Item>, onDiffCalculated: (DiffUtil.DiffResult) -> Unit) {
        pendingJob?.cancel()
        val oldList = currentList.orEmpty()
        pendingJob = scope.launch {
            val result = withContext(Dispatchers.Default) {
                DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                    override fun getOldListSize() = oldList.size

                    override fun getNewListSize() = newList.size

                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                        itemsTheSame(oldList[oldItemPosition], newList[newItemPosition])

                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                        oldList[oldItemPosition] == newList[newItemPosition]
                })
            }
            currentList = newList
            pendingJob = null
            onDiffCalculated(result)
        }
    }
}
