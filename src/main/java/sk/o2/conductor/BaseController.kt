package sk.o2.conductor

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.Controller
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.base.android.ReusableMainScope
import sk.o2.base.android.hideKeyboard
import sk.o2.base.di.Graphs
import sk.o2.base.view.ViewBinding
import sk.o2.base.viewmodel.ViewModel
import sk.o2.conductor.util.getAnalytics
import sk.o2.logger.LOG

/**
 * View-based controller with a view binding and a ViewModel built from the parent graph PG. The
 * ViewModel is created with the first view and cleared when the controller is destroyed, so it
 * outlives view recreation.
 */
abstract class BaseController<PG : Any, VM : ViewModel, VB : ViewBinding>(args: Bundle? = null) : Controller(args) {

    constructor() : this(null)

    abstract val layoutId: Int

    abstract val parentGraphClass: KClass<PG>

    /**
     * Stays uninitialized when the parent graph is not found.
     */
    lateinit var viewModel: VM
        private set

    /**
     * The binding of the current view, null while the controller has no view.
     */
    var binding: VB? = null
        private set

    // Launches of onViewAttached; cancelled when the view is detached.
    private val attachedScope = ReusableMainScope()

    protected abstract fun createBinding(view: View): VB

    protected abstract fun createViewModel(graph: PG): VM

    /**
     * Called once per view, after it is inflated and bound.
     */
    protected open fun setupViewModel(activity: Activity, viewBinding: VB, viewModel: VM, savedViewState: Bundle?) {}

    /**
     * Called each time the view is attached; [scope] is cancelled when it is detached.
     */
    protected open fun onViewAttached(activity: Activity, viewBinding: VB, viewModel: VM, scope: ReusableMainScope) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        if (!::viewModel.isInitialized) {
            val graph = Graphs.getOrNull(parentGraphClass)
            if (graph == null) {
                // The controller hierarchy is incorrect
                LOG.warning("ParentGraph '$parentGraphClass' not found in Controller. Should reset backstack.")
                (activity as ControllerHost).onControllerParentGraphNotFound(this)
                return View(container.context)
            }
            viewModel = createViewModel(graph)
            viewModel.initialize()
        }

        if (this is Analytics.TracksScreenView) {
            val group = getScreenNameAndGroup()
            getAnalytics().sendScreenView(screen = group.screen, contentGroup = group.contentGroup)
        }

        val view = inflater.inflate(layoutId, container, false)
        val viewBinding = createBinding(view)
        binding = viewBinding
        setupViewModel(activity!!, viewBinding, viewModel, savedViewState)
        return view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        val viewBinding = binding ?: return
        onViewAttached(activity!!, viewBinding, viewModel, attachedScope)
    }

    override fun onDetach(view: View) {
        attachedScope.cancel()
        super.onDetach(view)
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        view.hideKeyboard()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::viewModel.isInitialized) {
            viewModel.clear()
        }
    }

    /**
     * Any permission result, granted or not, makes the host re-read the permissions.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        (activity as? ControllerHost)?.requestSystemPermissions()
    }
}
