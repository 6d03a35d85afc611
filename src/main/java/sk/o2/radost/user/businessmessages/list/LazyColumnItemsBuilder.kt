/*
 * Turns a prepared list of Items into lazy-list rows by acting as the LazyListScope content
 * lambda. Each row is keyed by Item.key, so Compose keeps row identity across list updates.
 */
package sk.o2.radost.user.businessmessages.list

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier

class LazyColumnItemsBuilder(
  val items: List<Item>,
  private val onItemClick: (Item) -> Unit
) : (LazyListScope) -> Unit {
  /**
   * Keys must be unique within items, because lazy lists reject duplicate keys. An Item that is
   * neither a DateItem nor a MessageItem matches no branch and emits nothing.
   */
  override fun invoke(lazyListScope: LazyListScope) = with(lazyListScope) {
    // Date items render as day headers and message items as notification rows.
    itemsIndexed(
      items = items,
      key = { _, item -> item.key }
    ) { _, item ->
      when (item) {
        is DateItem -> DateRow(modifier = Modifier, item = item)
        is MessageItem -> NotificationListItem(
          item = item,
          onItemClick = onItemClick
        )
      }
    }
  }
}
