package sk.o2.conductor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sk.o2.analytics.Analytics
import sk.o2.base.android.hideKeyboard
import sk.o2.base.view.ViewBinding
import sk.o2.conductor.util.getAnalytics
import com.bluelinelabs.conductor.Controller

/**
 * Controller whose view is inflated from [layoutId] and reached through a view binding of type VB.
 */
abstract class ViewBindingController<VB : ViewBinding>(args: Bundle? = null) : Controller(args) {

    constructor() : this(null)

    abstract val layoutId: Int

    /**
     * The binding of the current view, null while the controller has no view.
     */
    var binding: VB? = null
        private set

    protected abstract fun createBinding(view: View): VB

    /**
     * Called once per view, right after it is inflated and bound.
     */
    protected open fun onBindingCreated(view: View, binding: VB, savedViewState: Bundle?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        if (this is Analytics.TracksScreenView) {
            val group = getScreenNameAndGroup()
            getAnalytics().sendScreenView(screen = group.screen, contentGroup = group.contentGroup)
        }
        val view = inflater.inflate(layoutId, container, false)
        val viewBinding = createBinding(view)
        binding = viewBinding
        onBindingCreated(view, viewBinding, savedViewState)
        return view
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        view.hideKeyboard()
        binding = null
    }
}
