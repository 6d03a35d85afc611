package sk.o2.radost.user.quasavel.list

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

    override fun getLayoutId() = R.layout.call_blocker_info_detail_dialog

    override fun createBinding(dialog: Dialog) =
        QuasaVelInfoDetailDialogViewBinding(dialog)

    override fun setupBinding(activity: Activity?, binding: QuasaVelInfoDetailDialogViewBinding, savedViewState: Bundle?) {
        binding.titleView.setTextRes(R.string.icity_call_blocker_info_detail_title)
        binding.firstText.setHtmlText(R.string.icity_call_blocker_info_detail_text_1)
        binding.secondText.setHtmlText(R.string.icity_call_blocker_info_detail_text_2)
        binding.thirdText.setHtmlText(R.string.icity_call_blocker_info_detail_text_3)
        binding.actionText.setHtmlText(R.string.icity_call_blocker_info_detail_text_4)
        // Links in the fourth text open in a dark-tinted custom tab; a click that yields a null
        // url does nothing.
        binding.actionText.handleUrlClicks { url ->
            if (url != null) ControllerIntentHelper(this).openCustomTab(url, darkTint = true)
        }
        // The count must match the item indices set below: four texts, indexed 0 to 3 in display
        // order. Adding or removing a text means updating both.
        binding.contentLayout.setCollectionInfo(itemCount = 4)
        binding.firstText.setCollectionItemInfo(itemIndex = 0)
        binding.secondText.setCollectionItemInfo(itemIndex = 1)
        binding.thirdText.setCollectionItemInfo(itemIndex = 2)
        binding.actionText.setCollectionItemInfo(itemIndex = 3)
    }
}
