/*
 * Runs a bottom-sheet dialog with a ViewModel built from a parent graph. configureDialog creates
 * the ViewModel once and binds the views on each new dialog. onAttach starts the show-time
 * bindings in a scope that onDetach cancels, and onDestroy clears the ViewModel. The binding goes
 * with the view, but the ViewModel survives dialog recreation.
 */
package sk.o2.conductor

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.base.android.ReusableMainScope
import sk.o2.base.di.Graphs
import sk.o2.base.view.ViewBinding
import sk.o2.base.viewmodel.ViewModel
import sk.o2.conductor.util.getAnalytics
import sk.o2.logger.LOG

/**
 * Bottom sheet dialog with a view binding and a ViewModel built from the parent graph PG. The
 * ViewModel lives as long as the controller; it is bound to the views while the sheet is shown.
 */
abstract class BaseCustomBottomSheetController<PG : Any, VB : ViewBinding, VM : ViewModel>(args: Bundle? = null) :
    DialogController(args) {

    constructor() : this(null)

    abstract val parentGraphClass: KClass<PG>

    abstract val layoutId: Int

    lateinit var viewModel: VM
        private set

    var binding: VB? = null
        private set

    private val attachedScope = ReusableMainScope()

    protected abstract fun createBinding(dialog: Dialog): VB

    protected abstract fun createViewModel(graph: PG): VM

    /**
     * Called once per dialog, after the content is bound.
     */
    protected open fun bindViewBinding(activity: Activity, binding: VB, model: VM) {}

    /**
     * Called each time the sheet is shown; [scope] is cancelled when it is hidden.
     */
    protected open fun bindViewModel(activity: Activity, binding: VB, model: VM, scope: ReusableMainScope) {}

    override fun createDialog(): Dialog {
        val dialog = BottomSheetDialog(activity!!)
        dialog.setContentView(layoutId)
        return dialog
    }

    override fun configureDialog(dialog: Dialog, savedInstanceState: Bundle?) {
        // The initialization check keeps one ViewModel across view recreation; only the first
        // configureDialog builds and initializes it.
        if (!::viewModel.isInitialized) {
            val graph = Graphs.getOrNull(parentGraphClass)
            if (graph == null) {
                LOG.warning("ParentGraph '$parentGraphClass' not found in Controller. Should reset backstack.")
                (activity as ControllerHost).onControllerParentGraphNotFound(this)
                // Returning here leaves binding null, so onAttach returns early and never touches
                // the uninitialized viewModel.
                return
            }
            viewModel = createViewModel(graph)
            viewModel.initialize()
        }

        val viewBinding = createBinding(dialog)
        binding = viewBinding
        bindViewBinding(activity!!, viewBinding, viewModel)

        if (this is Analytics.TracksScreenView) {
            val group = getScreenNameAndGroup()
            getAnalytics().sendScreenView(screen = group.screen, contentGroup = group.contentGroup)
        }

        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Skipping the collapsed state means the sheet opens fully and a drag down closes it
            // instead of stopping half-way.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // binding is null when setup stopped on a missing graph or the view is gone, so the
        // show-time bindings are skipped.
        val viewBinding = binding ?: return
        bindViewModel(activity!!, viewBinding, viewModel, attachedScope)
    }

    override fun onDetach(view: View) {
        // Cancelled before super so coroutines started in bindViewModel stop while the sheet is
        // hidden; the same scope object is passed again on the next attach.
        attachedScope.cancel()
        super.onDetach(view)
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::viewModel.isInitialized) {
            viewModel.clear()
        }
    }
}
