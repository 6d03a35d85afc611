/*
 * Handles the toolbar back click by asking the navigator to go back.
 */
package sk.o2.radost.user.businessmessages.detail

import sk.o2.businessmessages.ui.detail.BusinessMessageDetailViewModel

internal fun BusinessMessageDetailViewModel.onBackClick() {
    navigator.goBack()
}
