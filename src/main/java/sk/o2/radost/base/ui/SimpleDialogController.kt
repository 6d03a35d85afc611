/*
 * Bottom-sheet alert whose content is kept entirely in the controller's args Bundle, so it can be
 * rebuilt through the Bundle constructor. The resource-id and String constructors resolve their
 * texts with Texts.getText and pass them to the seven-argument constructor, which writes the
 * Bundle. setupBinding reads the Bundle back, fills the view and forwards button clicks, with the
 * stored id, to the target controller when it implements Listener.
 */
package sk.o2.radost.base.ui

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import com.bluelinelabs.conductor.Controller
import sk.o2.radost.base.R
import sk.o2.text.Texts

private const val ARG_ID = "id"
private const val ARG_TITLE = "title"
private const val ARG_MESSAGE = "message"
private const val ARG_PRIMARY_BUTTON = "primary_button"
private const val ARG_SECONDARY_BUTTON = "secondary_button"
private const val ARG_ERROR = "error"
private const val ARG_CANCELABLE = "cancelable"
private const val ARG_CLICK_PAYLOAD = "click_payload"

class SimpleDialogController<T> : BaseAlertBottomSheetController where T : Controller, T : SimpleDialogController.Listener {
    /**
     * A null primaryButton is stored as a null string, while the secondary button text is always
     * resolved from its resource.
     */
    constructor(
        id: Int = 0,
        title: Int,
        message: Int,
        primaryButton: Int? = R.string.dialog_ok,
        secondaryButton: Int = R.string.cancel,
        error: Boolean = false,
        targetController: Controller? = null
    ) : this(
        id,
        Texts.getText(title),
        Texts.getText(message),
        primaryButton?.let { Texts.getText(it) },
        Texts.getText(secondaryButton),
        error,
        targetController
    )

    /**
     * The error flag is always false here, so this form always uses the first and second buttons.
     */
    constructor(
        id: Int = 0,
        title: String,
        message: String,
        primaryButton: String? = Texts.getText(R.string.dialog_ok),
        secondaryButton: String? = Texts.getText(R.string.cancel),
        targetController: Controller? = null
    ) : this(id, title, message, primaryButton, secondaryButton, false, targetController)

    constructor(
        id: Int,
        title: String?,
        message: CharSequence,
        primaryButton: String?,
        secondaryButton: String?,
        error: Boolean,
        targetController: Controller?
    ) : this(
        Bundle().apply {
            putInt(ARG_ID, id)
            putString(ARG_TITLE, title)
            putCharSequence(ARG_MESSAGE, message)
            putString(ARG_PRIMARY_BUTTON, primaryButton)
            putString(ARG_SECONDARY_BUTTON, secondaryButton)
            putBoolean(ARG_ERROR, error)
            // Dialogs built here are always cancelable, and the click payload is stored as null.
            putBoolean(ARG_CANCELABLE, true)
            putString(ARG_CLICK_PAYLOAD, null)
        }
    ) {
        // A target is set only when one is given. Without one, the button clicks reach no
        // Listener.
        if (targetController != null) {
            setTargetController(targetController)
        }
    }

    /**
     * Args written by the constructors above must use the same keys; missing keys fall back to the
     * defaults read in setupBinding.
     */
    constructor(args: Bundle) : super(args)

    /**
     * Both methods have empty defaults, so an implementer overrides only the buttons it cares
     * about. The id lets one listener tell several dialogs apart.
     */
    interface Listener {
        fun onPrimaryButtonClicked(id: Int) {}
        fun onSecondaryButtonClicked(id: Int) {}
    }

    override fun onCancel(dialog: DialogInterface) {
        val targetController = targetController
        if (targetController is Listener) {
            val arg = args.getInt(ARG_ID)
        }
    }

    /**
     * The target and the id are read at click time, not when the binding is set up. A missing id
     * reads as 0.
     */
    override fun setupBinding(activity: Activity, viewBinding: AlertBottomSheetViewBinding, savedInstanceState: Bundle?) {
        with(args) {
            viewBinding.setTitle(getString(ARG_TITLE))
            viewBinding.setMessage(getCharSequence(ARG_MESSAGE))
            // Error dialogs put the same two actions on the third and fourth buttons instead of
            // the first and second.
            if (getBoolean(ARG_ERROR, false)) {
                viewBinding.setThirdButton(getString(ARG_PRIMARY_BUTTON)) {
                    (targetController as? Listener)?.onPrimaryButtonClicked(getInt(ARG_ID))
                }
                viewBinding.setFourthButton(getString(ARG_SECONDARY_BUTTON)) {
                    (targetController as? Listener)?.onSecondaryButtonClicked(getInt(ARG_ID))
                }
            } else {
                viewBinding.setFirstButton(getString(ARG_PRIMARY_BUTTON)) {
                    (targetController as? Listener)?.onPrimaryButtonClicked(getInt(ARG_ID))
                }
                viewBinding.setSecondButton(getString(ARG_SECONDARY_BUTTON)) {
                    (targetController as? Listener)?.onSecondaryButtonClicked(getInt(ARG_ID))
                }
            }
            // If the Bundle lacks the key, the dialog defaults to not cancelable. The flag is
            // applied to both the controller and the dialog.
            val cancelable = getBoolean(ARG_CANCELABLE, false)
            isCancelable = cancelable
            dialog?.setCancelable(cancelable)
        }
    }

}
