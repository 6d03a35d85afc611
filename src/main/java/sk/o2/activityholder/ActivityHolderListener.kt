/*
 * Writes each newly created activity into the holder and clears it when that activity is
 * destroyed.
 */
package sk.o2.activityholder

import android.app.Activity
import android.os.Bundle

internal class ActivityHolderListener(
    private val holder: ActivityHolderImpl,
) : SimpleActivityLifecycleCallbacks() {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        holder.currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Identity check: destroying an older activity leaves a newer current one in place.
        if (holder.currentActivity === activity) {
            holder.currentActivity = null
        }
    }
}
