/*
 * Adapts two lists and two comparison lambdas to DiffUtil's position-based callback, so DiffUtil
 * can work out the changes between the lists.
 */
package sk.o2.base.view.diff

import androidx.recyclerview.widget.DiffUtil

class DiffCallback<T>(
    private val oldList: List<T>,
    private val newList: List<T>,
    private val itemsTheSame: (oldItem: T, newItem: T) -> Boolean,
    private val contentsTheSame: (oldItem: T, newItem: T) -> Boolean
) : DiffUtil.Callback() {

    /**
     * Both items are looked up by the positions DiffUtil passes, which stay within the sizes
     * reported below.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return itemsTheSame(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return contentsTheSame(oldItem, newItem)
    }

    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size
    /**
     * Changes carry no payload, so a changed item is reported without partial-update data.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? = null
}
