/*
 * Provides a base Conductor dialog controller that shows Compose content inside an expanded
 * Material bottom sheet. createDialog builds the BottomSheetDialog and attaches a lifecycle and
 * saved-state owner to its decor view, so Compose can find both in the view tree. configureDialog
 * then creates the ViewModel once from the parent graph, puts a ComposeView built by the subclass
 * into the dialog, reports the screen view and expands the sheet. The ViewModel lives in a field
 * across dialog re-creations and is cleared only in onDestroy. Subclasses supply the parent graph
 * type, the ViewModel factory and the two composable functions.
 */
package sk.o2.conductor.compose

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.base.di.Graphs
import sk.o2.base.viewmodel.ViewModel
import sk.o2.conductor.util.getAnalytics
import sk.o2.conductor.ControllerHost
import sk.o2.conductor.DialogController
import sk.o2.logger.LOG

public abstract class ComposeBottomSheetController<PG : Any, VM : ViewModel> :
    DialogController {

    public constructor() : super()

    public constructor(bundle: Bundle) : super(bundle)

    protected abstract val parentGraph: KClass<PG>

    /**
     * Set in configureDialog only when the parent graph is found, so every use first checks
     * isInitialized.
     */
    private lateinit var viewModel: VM

    /**
     * The ViewModel is released only here, so it outlives dialog view re-creation and is cleared
     * once the controller itself is destroyed.
     */
    public override fun onDestroy() {
        if (::viewModel.isInitialized) {
            viewModel.clear()
        }
    }

    public override fun onDestroyView(view: View) {
        dialog?.setOnShowListener(null)
        super.onDestroyView(view)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        (activity as ControllerHost).requestSystemPermissions()
    }

    ////////////////////////////
    // Lifecycle related code //
    ////////////////////////////

    private var lifecycleOwner: ViewTreeLifecycleAndRegistryOwner? = null

    /**
     * The registry state is written after super, into the same bundle. Nothing is saved while no
     * dialog has been created, because lifecycleOwner is still null then.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        lifecycleOwner?.savedStateRegistryController?.performSave(outState)
        if (::viewModel.isInitialized) {
            viewModel
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        lifecycleOwner?.savedStateRegistryController?.performRestore(savedInstanceState)
    }

    ////////////////////////////
    // Dialogs related code   //
    ////////////////////////////

    override fun createDialog(): Dialog {
        // The theme argument 0 is passed as given to BottomSheetDialog.
        val dialog = BottomSheetDialog(
            activity!!,
            0
        )

        // Register lifecycle and saved state registry owners on the dialog's root view
        lifecycleOwner = ViewTreeLifecycleAndRegistryOwner(
            dialog.window!!.decorView,
            dialog
        )

        return dialog
    }

    override fun configureDialog(
        dialog: Dialog,
        savedInstanceState: Bundle?
    ) {
        // The ViewModel is created only the first time, so calling configureDialog again for a new
        // dialog reuses the existing instance.
        if (!::viewModel.isInitialized) {
            val graph = Graphs.getOrNull(parentGraph)
            if (graph != null) {
                savedInstanceState?.getString("saved_state")
                viewModel = createViewModel(graph)
                viewModel.initialize()
            } else {
                // The controller hierarchy is incorrect
                LOG.warning("ParentGraph '$parentGraph' not found in Controller. Should reset backstack.")
                (activity as ControllerHost).onControllerParentGraphNotFound(this)
            }
        }

        if (::viewModel.isInitialized) {

            (dialog.findViewById<View>(android.R.id.content))?.let { view ->
                ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets -> insets }
            }
            ComposeView(activity!!).apply {
                // The composition is disposed when the view tree lifecycle is destroyed. That
                // lifecycle is the dialog's own, provided through
                // ViewTreeLifecycleAndRegistryOwner.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

                setContent {
                    // The subclass's wrapContent surrounds composeContent, so shared wrapping such
                    // as theming can be applied once around every screen's content.
                    wrapContent { composeContent(viewModel) }
                }
            }.also {
                dialog.setContentView(it)
            }
        }

        // The screen view is reported each time configureDialog runs, including when the parent
        // graph was not found.
        if (this is Analytics.TracksScreenView) {
            val group = getScreenNameAndGroup()
            getAnalytics().sendScreenView(
                screen = group.screen,
                contentGroup = group.contentGroup,
            )
        }

        // The dialog's content view is replaced, so expand the sheet explicitly
        with(this.dialog as BottomSheetDialog) {
            with(behavior) {
                // With skipCollapsed, dragging the sheet down hides it instead of stopping at a
                // collapsed peek height.
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Create the ViewModel for the controller.
     *
     * @param parentGraph Graph the ViewModel is created from.
     * @return ViewModel to be used.
     */
    protected abstract fun createViewModel(
        parentGraph: PG,
    ): VM

    /**
     * Wraps the content of the controller.
     *
     * @param content Compose content to be used.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    protected abstract fun wrapContent(content: @Composable () -> Unit)

    @Composable
    protected abstract fun composeContent(viewModel: VM)
}
