/*
 * A deprecated bottom sheet that reuses the default error layout. It shows a fixed
 * unexpected-error title, an HTML message and an OK button that dismisses it. It takes no
 * arguments, so its content never changes.
 */
package sk.o2.radost.base.ui

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import sk.o2.base.view.setHtmlText
import sk.o2.base.view.ext.setTextRes
import sk.o2.conductor.ViewBindingBottomSheetController
import sk.o2.radost.base.R

@Deprecated("")
class GeneralNetworkErrorDialogController :
	ViewBindingBottomSheetController<GeneralNetworkErrorViewBinding>() {

	override val layoutId = R.layout.dialog_default_error

	override fun createBinding(dialog: Dialog) =
		GeneralNetworkErrorViewBinding(dialog)

	override fun setupBinding(
		activity: Activity,
		viewBinding: GeneralNetworkErrorViewBinding,
		savedViewState: Bundle?,
	) {
		val button = viewBinding.button

		viewBinding.title.setTextRes(R.string.error_title_unexpected)
		// The message is set through setHtmlText from a string resource.
		viewBinding.message.setHtmlText(R.string.error_content_unexpected)
		button.setTextRes(R.string.button_ok)

		button.setOnClickListener {
			dismissDialog()
		}
	}
}
