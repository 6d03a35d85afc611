/*
 * Opens the detail screen for a tapped message by pushing a BusinessMessageDetailController, built
 * from the message id alone, onto the parent controller's router; without a parent or router the
 * tap does nothing.
 */
package sk.o2.radost.user.businessmessages.list

import sk.o2.businessmessages.BusinessMessage
import sk.o2.radost.base.ui.toTransaction
import sk.o2.radost.user.businessmessages.detail.BusinessMessageDetailController

internal class MessageClickAction(private val receiver: BusinessMessagesViewModel) : (BusinessMessage) -> Unit {
    override fun invoke(message: BusinessMessage) {
        val id = message.id
        receiver.controller.parentController?.router?.pushController(BusinessMessageDetailController(id).toTransaction())
    }
}
