package sk.o2.radost.user.businessmessages.list

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed

/**
 * Used as a LazyListScope lambda. The stable keys keep each row's state tied to its message.
 */
class LazyColumnItemsBuilder(
  val items: List<Item>,
  private val onItemClick: (Item) -> Unit
) : (LazyListScope) -> Unit {
  override fun invoke(lazyListScope: LazyListScope) = with(lazyListScope) {
    // Item subclasses other than MessageItem fall through the when and emit nothing.
    itemsIndexed(
      items = items,
      key = { _, item -> item.key }
    ) { _, item ->
      when (item) {
        is MessageItem -> NotificationListItem(
          item = item,
          onItemClick = onItemClick
        )
      }
    }
  }
}
