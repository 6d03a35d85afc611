/*
 * Marks the scroll-to-top event as consumed in the view model state once Notifications has
 * scrolled the list to the top.
 */
package sk.o2.radost.user.businessmessages.list

import sk.o2.compose.stateevents.consumed

internal class ScrollToTopConsumedAction(
    private val receiver: BusinessMessagesViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.reduce { it.copy(scrollToTopEvent = consumed) }
    }
}
