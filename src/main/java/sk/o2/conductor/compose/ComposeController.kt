package sk.o2.conductor.compose

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.bluelinelabs.conductor.Controller
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.base.android.hideKeyboard
import sk.o2.base.di.Graphs
import sk.o2.base.viewmodel.ViewModel
import sk.o2.conductor.ControllerHost
import sk.o2.conductor.R
import sk.o2.conductor.SystemBarStyle
import sk.o2.conductor.applySystemBarStyle
import sk.o2.conductor.util.getAnalytics
import sk.o2.logger.LOG

/**
 * Provides a base Conductor controller whose view is a ComposeView backed by a ViewModel taken
 * from a parent dependency graph. onCreateView creates the ViewModel once, reports the screen
 * view, and returns Compose content that the subclass builds through wrapContent and
 * composeContent. The ViewModel field survives view destruction and re-creation and is cleared
 * only in onDestroy. onAttach applies the status and navigation bar styles that subclasses may
 * override.
 */
public abstract class ComposeController<PG : Any, VM : ViewModel> : Controller {

    public constructor(bundle: Bundle) : super(bundle)

    public constructor() : super(null)

    protected abstract val parentGraph: KClass<PG>

    /**
     * Assigned in onCreateView, so reading it before the first view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM

    /**
     * Optional background color to be used for the navigationBar.
     *
     * @see SystemBarStyle
     */
    protected open val navigationBarStyle: SystemBarStyle
        get() = SystemBarStyle.THEME_DEFAULT

    /**
     * Optional background color to be used for the statusBar.
     *
     * @see SystemBarStyle
     */
    protected open val systemBarStyle: SystemBarStyle
        get() = SystemBarStyle.THEME_DEFAULT

    /**
     * The bar styles are applied on every attach, so returning to this controller restores its
     * styles after another controller changed them.
     */
    public override fun onAttach(view: View) {
        applySystemBarStyle(
            controller = this,
            navigationBarStyle = navigationBarStyle,
            systemBarStyle = systemBarStyle,
        )
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedViewState: Bundle?
    ): View {

        val activity = activity!!
        // The ViewModel is created only once, so later onCreateView calls after the view was
        // destroyed reuse the same instance and its state.
        if (!::viewModel.isInitialized) {

            val graph = Graphs.getOrNull(parentGraph)
            if (graph == null) {
                // The controller hierarchy is incorrect
                LOG.warning("ParentGraph '$parentGraph' not found in Controller. Should reset backstack.")

                (activity as ControllerHost).onControllerParentGraphNotFound(this)

                // A blank placeholder is returned after the host has been notified, so Conductor
                // still gets a view. The ViewModel stays uninitialized.
                return View(container.context) // return empty View
            }

            savedViewState?.getString("saved_state")
            viewModel = createViewModel(graph)
            viewModel.initialize()
        }

        // The screen view is sent on every onCreateView that gets past the graph check, including
        // view re-creations.
        if (this is Analytics.TracksScreenView) {
            val group = getScreenNameAndGroup()
            getAnalytics().sendScreenView(
                screen = group.screen,
                contentGroup = group.contentGroup,
            )
        }

        return ComposeView(container.context).apply {
            // The keep_screen_on tag is set to false only on API levels below 30.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                setTag(R.id.keep_screen_on, false)
            }

            setContent {
                // The subclass's wrapContent surrounds composeContent, so the wrapping is applied
                // once around the screen body.
                wrapContent { composeContent(viewModel) }
            }
        }
    }

    public override fun onDestroy() {
        // The ViewModel is cleared only when the controller is destroyed, not when its view is.
        if (::viewModel.isInitialized) { viewModel.clear() }
    }

    public override fun onDestroyView(view: View) {
        // Hides the soft keyboard when the view goes away, so it does not stay open over the next
        // screen.
        view.hideKeyboard()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        (activity as ControllerHost).requestSystemPermissions()
    }

    override fun onRestoreViewState(view: View, savedInstanceState: Bundle) {
        if (::viewModel.isInitialized) {
            viewModel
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
