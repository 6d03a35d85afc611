package sk.o2.conductor

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.Controller

/**
 * Controller that shows a [Dialog] while its (empty) view is attached. Closing the dialog by the
 * user pops the controller, and popping the controller closes the dialog.
 */
abstract class DialogController(args: Bundle? = null) : Controller(args) {

    constructor() : this(null)

    /**
     * The dialog of the current view, null while the controller has no view.
     */
    var dialog: Dialog? = null
        private set

    /**
     * Whether back and touches outside close the dialog; applied to the dialog when it is created.
     */
    var isCancelable: Boolean = true
        set(value) {
            field = value
            dialog?.setCancelable(value)
        }

    // Set while the controller itself takes the dialog down, so the dismiss listener does not pop
    // the controller a second time.
    private var dismissedByController = false

    protected abstract fun createDialog(): Dialog

    /**
     * Called once per view, right after [createDialog], with the dialog's saved state if any.
     */
    protected open fun configureDialog(dialog: Dialog, savedInstanceState: Bundle?) {}

    /**
     * Called when the user cancels the dialog (back or touch outside); the dialog is then
     * dismissed and the controller popped.
     */
    open fun onCancel(dialog: DialogInterface) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        val newDialog = createDialog()
        dialog = newDialog
        dismissedByController = false
        newDialog.setCancelable(isCancelable)
        newDialog.setOnCancelListener { onCancel(it) }
        newDialog.setOnDismissListener {
            if (!dismissedByController) {
                dismissedByController = true
                router.popController(this)
            }
        }
        configureDialog(newDialog, savedViewState?.getBundle(KEY_DIALOG_STATE))
        // The controller's own view stays empty; the dialog is its own window.
        return View(container.context)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        dialog?.show()
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        dialog?.hide()
    }

    override fun onSaveViewState(view: View, outState: Bundle) {
        super.onSaveViewState(view, outState)
        dialog?.let { outState.putBundle(KEY_DIALOG_STATE, it.onSaveInstanceState()) }
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        dialog?.let {
            dismissedByController = true
            it.setOnDismissListener(null)
            it.dismiss()
        }
        dialog = null
    }

    /**
     * Closes the dialog by popping this controller from its router.
     */
    fun dismissDialog() {
        if (isDestroyed || isBeingDestroyed) return
        dismissedByController = true
        router.popController(this)
    }

    private companion object {
        const val KEY_DIALOG_STATE = "DialogController.dialogState"
    }
}
