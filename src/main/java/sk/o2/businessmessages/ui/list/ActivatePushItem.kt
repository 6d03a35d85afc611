/*
 * Item for the push activation row; the combiner sets processing from isL2NotificationsActivated.
 */
package sk.o2.businessmessages.ui.list

data class ActivatePushItem(val processing: Boolean) : Item()
