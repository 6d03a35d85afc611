/*
 * Shows a bottom sheet with a title and three bullet texts. The base class takes the layout from
 * layoutId and the binding from createViewBinding, and setupUI receives that binding to set the
 * texts once. The texts are fixed resources, so the sheet holds no state and has no buttons to
 * wire.
 */
package sk.o2.ocr.ui.instructions

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import sk.o2.base.util.ext.setTextRes
import sk.o2.conductor.ViewBindingBottomSheetController
import sk.o2.ocr.R
import sk.o2.radost.base.R as BaseR

class OcrInfoDialogController :
    ViewBindingBottomSheetController<OcrInfoViewBinding>() {

    override val layoutId: Int get() = R.layout.controller_ocr_info_dialog

    override fun createViewBinding(dialog: Dialog) = OcrInfoViewBinding(dialog)

    override fun setupUI(activity: Activity, viewBinding: OcrInfoViewBinding, savedInstanceState: Bundle?) = with(viewBinding) {

        // The texts come from the shared base module's resources (BaseR), while the layout and
        // view ids come from this module's R.
        titleTextView.setTextRes(BaseR.string.instruction_ocr_dialog_title)
        contentBullet1TextView.setTextRes(BaseR.string.instruction_ocr_dialog_bullet_1)
        contentBullet2TextView.setTextRes(BaseR.string.instruction_ocr_dialog_bullet_2)
        contentBullet3TextView.setTextRes(BaseR.string.instruction_ocr_dialog_bullet_3)
    }
}
