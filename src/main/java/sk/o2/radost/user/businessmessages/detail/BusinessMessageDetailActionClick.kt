/*
 * Records the tapped action's title and value as one analytics event, then opens the action's
 * value in a custom tab.
 */
package sk.o2.radost.user.businessmessages.detail

import sk.o2.businessmessages.BusinessMessage
import sk.o2.businessmessages.ui.detail.BusinessMessageDetailViewModel

internal fun BusinessMessageDetailViewModel.onActionClick(action: BusinessMessage.Action) {
    analytics.trackEvent("detail_push_action") {
        put("action", "${action.title}, ${action.value}")
    }
    intentHelper.openCustomTab(action.value, true)
}
