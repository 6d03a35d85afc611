package sk.o2.activityholder

import android.app.Activity

/**
 * Knows the activity that was created last and is not destroyed yet.
 */
interface ActivityHolder {
    fun getCurrentActivity(): Activity?
}
