package sk.o2.conductor

import com.bluelinelabs.conductor.Controller

/**
 * Implemented by the activity that hosts the controllers. Controllers reach it through their
 * activity when they cannot go on by themselves.
 */
interface ControllerHost {
    /**
     * The controller's parent graph is gone (for example after logout), so the host resets the
     * backstack to a screen that can be shown.
     */
    fun onControllerParentGraphNotFound(controller: Controller)

    /**
     * A permission request finished; the host re-reads the system permissions.
     */
    fun requestSystemPermissions()
}
