/*
 * Wraps one business message as a list row. Its key comes from the message id: id 42 gives
 * "MessageItem 42".
 */
package sk.o2.radost.user.businessmessages.list

import sk.o2.businessmessages.BusinessMessage

data class MessageItem(val message: BusinessMessage, val hasDivider: Boolean) : Item("MessageItem ${message.id}")
