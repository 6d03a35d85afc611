/*
 * Opens a URL tapped in the message body in a custom tab.
 */
package sk.o2.radost.user.businessmessages.detail

import sk.o2.businessmessages.ui.detail.BusinessMessageDetailViewModel

internal fun BusinessMessageDetailViewModel.onBodyUrlClick(url: String) {
    intentHelper.openCustomTab(url, true)
}
