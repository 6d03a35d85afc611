package sk.o2.subscriber

import sk.o2.permissions.Permission

/** The dashboard toolbar's number switch: shown (with the selected number's permission) or hidden. */
sealed class SubscriberOverflowState {
    data class ShowOverflow(val permission: Permission) : SubscriberOverflowState()

    data object Hidden : SubscriberOverflowState()
}
