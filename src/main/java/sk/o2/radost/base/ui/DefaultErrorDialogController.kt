/*
 * A bottom sheet error dialog that keeps its title and message in the args Bundle under the keys
 * title and message. Every convenience constructor funnels into the Bundle one. setupBinding reads
 * the values back, renders the message through fromHtmlWithLists and wires the single button to
 * dismiss the dialog.
 */
package sk.o2.radost.base.ui

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import sk.o2.base.view.fromHtmlWithLists
import sk.o2.base.view.ext.setTextRes
import sk.o2.base.viewmodel.ErrorDetails
import sk.o2.conductor.ViewBindingBottomSheetController
import sk.o2.radost.base.R
import sk.o2.radost.base.utils.userMessage
import sk.o2.radost.base.utils.userTitle

class DefaultErrorDialogController(bundle: Bundle) :
	ViewBindingBottomSheetController<DefaultErrorDialogViewBinding>(bundle) {

	/**
	 * These keys must match the ones read in setupBinding.
	 */
	constructor(title: String, message: String) : this(
		Bundle().apply {
			putString("title", title)
			putString("message", message)
		},
	)

	constructor(details: ErrorDetails) : this(
		Bundle().apply {
			putString("title", details.title)
			putString("message", details.message)
		},
	)

	/**
	 * The Throwable overload takes its text from userTitle and userMessage.
	 */
	constructor(t: Throwable) : this(t.userTitle(), t.userMessage())

	override val layoutId = R.layout.dialog_default_error

	override fun createBinding(dialog: Dialog) =
		DefaultErrorDialogViewBinding(dialog)

	override fun setupBinding(
		activity: Activity,
		viewBinding: DefaultErrorDialogViewBinding,
		savedViewState: Bundle?,
	) {
		val button = viewBinding.button

		// A missing key becomes an empty string rather than null.
		val title = args.getString("title").orEmpty()
		val message = args.getString("message").orEmpty()

		viewBinding.title.text = title
		viewBinding.message.text = fromHtmlWithLists(message)
		button.setTextRes(R.string.button_ok)

		button.setOnClickListener {
			dismissDialog()
		}
	}
}
