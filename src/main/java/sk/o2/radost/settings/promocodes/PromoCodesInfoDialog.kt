/*
 * Bottom sheet that explains one promo code type: it reads the type's ordinal from its arguments
 * under KEY_CODES. It then fills the image, the title and the HTML body with that type's
 * resources. ACTIVE, USED and RESERVED each have their own set.
 */
package sk.o2.radost.settings.promocodes

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import sk.o2.radost.R
import sk.o2.base.view.ViewBinding
import sk.o2.base.view.setHtmlText
import sk.o2.base.view.ext.setTextRes
import sk.o2.conductor.ViewBindingBottomSheetController
import sk.o2.promocodes.PromoCode

/**
 * It must be built with a bundle that holds a valid ordinal under KEY_CODES, as
 * PromoCodesController does; otherwise setup fails.
 */
class PromoCodesInfoDialog(bundle: Bundle) :
    ViewBindingBottomSheetController<PromoCodesDialogViewBinding>(bundle) {

    // The type is passed as its ordinal
    private val type: PromoCode.Type?
        get() = args.getInt(KEY_CODES, -1).takeIf { it >= 0 }?.let { PromoCode.Type.entries[it] }

    override val layoutId = R.layout.controller_obtain_promo_dialog

    override fun createBinding(dialog: Dialog) = PromoCodesDialogViewBinding(dialog)

    override fun setupBinding(activity: Activity, viewBinding: PromoCodesDialogViewBinding, savedInstanceState: Bundle?) {
        // A missing key yields -1, which becomes null and ends here in an IllegalStateException;
        // an ordinal past the last entry throws earlier, in the getter's list lookup.
        when(type ?: error("No type")) {
            PromoCode.Type.ACTIVE -> {
                viewBinding.imageView.setImageResource(R.drawable.ic_discount_gift)
                viewBinding.titleText.setTextRes(R.string.obtain_promo_dialog_promocodes_title)
                viewBinding.bodyText.setHtmlText(R.string.obtain_promo_dialog_promocodes_body)
            }
            PromoCode.Type.USED -> {
                viewBinding.imageView.setImageResource(R.drawable.ic_ereceipt_dialog)
                viewBinding.titleText.setTextRes(R.string.obtain_promo_dialog_ereceipts_title)
                viewBinding.bodyText.setHtmlText(R.string.obtain_promo_dialog_ereceipts_body)
            }
            PromoCode.Type.RESERVED -> {
                viewBinding.imageView.setImageResource(R.drawable.ic_taptoo_dialog)
                viewBinding.titleText.setTextRes(R.string.obtain_promo_dialog_taptoo_title)
                viewBinding.bodyText.setHtmlText(R.string.obtain_promo_dialog_taptoo_body)
            }
        }
    }
}
