/*
 * Keeps a reference to the most recently created Activity so it can be looked up app-wide.
 * register attaches a lifecycle listener to the Application, and the listener updates
 * currentActivity; clear detaches it. Reads return null before register or after the current
 * activity is destroyed.
 */
package sk.o2.activityholder

import android.app.Activity
import android.app.Application
import android.content.Context
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import dev.zacsweers.metro.binding
import sk.o2.scoped.Scoped

@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class, binding = binding<ActivityHolder>())
@ContributesIntoSet(AppScope::class, binding = binding<Scoped>())
@Inject
class ActivityHolderImpl(context: Context) : Scoped, ActivityHolder {

    /**
     * The injected context is cast here, so it must be the Application or construction throws.
     */
    private val application = context as Application
    private val listener = ActivityHolderListener(this)

    override fun register() {
        application.registerActivityLifecycleCallbacks(listener)
    }

    // Updated by the lifecycle listener as activities are created and destroyed.
    internal var currentActivity: Activity? = null
    override fun getCurrentActivity(): Activity? = currentActivity

    override fun clear() {
        application.unregisterActivityLifecycleCallbacks(listener)
    }
}
