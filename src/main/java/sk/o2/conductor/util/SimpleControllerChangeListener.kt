/*
 * Adapts Conductor's change listener to a narrower form. The full callbacks are final and forward
 * only the incoming controller, the container and the handler to open no-op overloads, dropping
 * the outgoing controller and the push direction.
 */
package sk.o2.conductor.util

import android.view.ViewGroup
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler

/**
 * Change listener whose callbacks do nothing unless overridden; they get only the incoming
 * controller.
 */
abstract class SimpleControllerChangeListener : ControllerChangeHandler.ControllerChangeListener {

    open fun onChangeStarted(to: Controller?, container: ViewGroup, handler: ControllerChangeHandler) {}

    open fun onChangeCompleted(to: Controller?, container: ViewGroup, handler: ControllerChangeHandler) {}

    /**
     * Final so subclasses cannot bypass the narrowed overload by overriding the full callback.
     */
    final override fun onChangeStarted(
        to: Controller?,
        from: Controller?,
        isPush: Boolean,
        container: ViewGroup,
        handler: ControllerChangeHandler,
    ) = onChangeStarted(to, container, handler)

    final override fun onChangeCompleted(
        to: Controller?,
        from: Controller?,
        isPush: Boolean,
        container: ViewGroup,
        handler: ControllerChangeHandler,
    ) = onChangeCompleted(to, container, handler)
}
