package sk.o2.sqldelight

/** A stored row and the received item with the same key. */
data class LocalRemotePair<out L, out R>(val local: L, val remote: R)

/**
 * What syncing a stored list with a received one comes to: received items with no stored row
 * ([inserted]), pairs with the same key ([updated]) and stored rows nothing matched ([deleted]).
 */
data class DiffResult<out L, out R>(
    val inserted: Collection<R>,
    val updated: List<LocalRemotePair<L, R>>,
    val deleted: List<L>,
)
