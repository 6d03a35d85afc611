/*
 * Bottom-sheet error message whose title and message are kept in the args Bundle, so the
 * controller can be rebuilt from it.
 */
package sk.o2.radost.base.ui

import android.app.Activity
import android.os.Bundle
import sk.o2.base.viewmodel.ErrorDetails
import sk.o2.radost.base.R
import sk.o2.text.Texts

private const val ARG_TITLE = "title"
private const val ARG_MESSAGE = "message"

class SimpleErrorDialogController : BaseAlertBottomSheetController {
    constructor(errorDetails: ErrorDetails) : this(errorDetails.title, errorDetails.message)
    constructor(title: Int, message: Int) : this(Texts.getText(title), Texts.getText(message))
    constructor(title: String, message: String) : this(
        Bundle().apply {
            putString(ARG_TITLE, title)
            putString(ARG_MESSAGE, message)
        }
    )

    constructor(args: Bundle) : super(args)

    /**
     * Shows only a single close button on the third slot, with a null click action.
     */
    override fun setupBinding(activity: Activity, viewBinding: AlertBottomSheetViewBinding, savedInstanceState: Bundle?) {
        with(args) {
            viewBinding.setTitle(getString(ARG_TITLE))
            viewBinding.setMessage(getString(ARG_MESSAGE))
            viewBinding.setThirdButton(Texts.getText(R.string.close), null)
        }
    }

}
