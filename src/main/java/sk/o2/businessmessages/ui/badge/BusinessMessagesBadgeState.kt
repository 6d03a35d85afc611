package sk.o2.businessmessages.ui.badge

/**
 * The business messages tab's badge: [Invalid] hides the whole tab (no messages for this line),
 * [Hidden] shows the tab without a badge, [Shown] with a dot or with the number of unseen messages.
 */
sealed class BusinessMessagesBadgeState {
    data object Invalid : BusinessMessagesBadgeState()

    data object Hidden : BusinessMessagesBadgeState()

    sealed class Shown : BusinessMessagesBadgeState() {
        data object WithoutCount : Shown()

        data class WithCount(val count: Long) : Shown()
    }
}
