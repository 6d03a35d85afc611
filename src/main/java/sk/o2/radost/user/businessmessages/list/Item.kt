package sk.o2.radost.user.businessmessages.list

/**
 * Represents an item in the notification list.
 */
abstract class Item(
  val key: String
)
