package sk.o2.conductor

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import sk.o2.analytics.Analytics
import sk.o2.base.view.ViewBinding
import sk.o2.conductor.util.getAnalytics

/**
 * Bottom sheet dialog whose content is inflated from [layoutId] and reached through a view
 * binding of type VB.
 */
abstract class ViewBindingBottomSheetController<VB : ViewBinding>(args: Bundle? = null) : DialogController(args) {

    constructor() : this(null)

    abstract val layoutId: Int

    /**
     * The binding of the current dialog, null while there is none.
     */
    var binding: VB? = null
        private set

    protected abstract fun createBinding(dialog: Dialog): VB

    /**
     * Called once per dialog, after its content is inflated and bound.
     */
    protected open fun setupBinding(activity: Activity, viewBinding: VB, savedViewState: Bundle?) {}

    override fun createDialog(): Dialog {
        val dialog = BottomSheetDialog(activity!!)
        dialog.setContentView(layoutId)
        return dialog
    }

    override fun configureDialog(dialog: Dialog, savedInstanceState: Bundle?) {
        val viewBinding = createBinding(dialog)
        binding = viewBinding
        setupBinding(activity!!, viewBinding, savedInstanceState)

        if (this is Analytics.TracksScreenView) {
            val group = getScreenNameAndGroup()
            getAnalytics().sendScreenView(screen = group.screen, contentGroup = group.contentGroup)
        }

        // The sheet opens fully and closes on a drag down, without a collapsed stop.
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDestroyView(view: android.view.View) {
        super.onDestroyView(view)
        binding = null
    }
}
