/*
 * Fills a bottom sheet with a title and four HTML text rows. Links tapped in the last row open in
 * a custom tab with darkTint set to true. The content layout is tagged with a row count, and each
 * text row with its row index. The binding it builds finds every view on the dialog, so the layout
 * set here must hold all of those ids.
 */
package sk.o2.radost.user.quasavel.list

import sk.o2.radost.R
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import sk.o2.base.view.ext.handleUrlClicks
import sk.o2.base.view.ext.setTextRes
import sk.o2.base.view.setHtmlText
import sk.o2.conductor.ViewBindingBottomSheetController
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.base.ui.setCollectionInfo
import sk.o2.radost.base.ui.setCollectionItemInfo

class QuasaVelInfoDetailDialogController : ViewBindingBottomSheetController<QuasaVelInfoDetailDialogViewBinding>() {

    /**
     * The sheet reuses the call blocker info layout, so every id that
     * QuasaVelInfoDetailDialogViewBinding looks up must exist in that layout.
     */
    override val layoutId = R.layout.call_blocker_info_detail_dialog

    /**
     * The binding is built from the dialog rather than from a root view, so view lookups happen on
     * the dialog's window.
     */
    override fun createBinding(dialog: Dialog) =
        QuasaVelInfoDetailDialogViewBinding(dialog)

    override fun setupBinding(activity: Activity, binding: QuasaVelInfoDetailDialogViewBinding, savedViewState: Bundle?) {
        binding.titleView.setTextRes(R.string.icity_call_blocker_info_detail_title)
        binding.firstText.setHtmlText(R.string.icity_call_blocker_info_detail_text_1)
        binding.secondText.setHtmlText(R.string.icity_call_blocker_info_detail_text_2)
        binding.thirdText.setHtmlText(R.string.icity_call_blocker_info_detail_text_3)
        binding.actionText.setHtmlText(R.string.icity_call_blocker_info_detail_text_4)
        // Links in the fourth text open in a custom tab.
        binding.actionText.handleUrlClicks { url ->
            ControllerIntentHelper(this).openCustomTab(url.value, true)
        }
        // rowCount must match the rows indexed below, 0 to 3. A new text row needs this count
        // raised and the next free index.
        binding.contentLayout.setCollectionInfo(rowCount = 4)
        binding.firstText.setCollectionItemInfo(rowIndex = 0)
        binding.secondText.setCollectionItemInfo(rowIndex = 1)
        binding.thirdText.setCollectionItemInfo(rowIndex = 2)
        binding.actionText.setCollectionItemInfo(rowIndex = 3)
    }
}
