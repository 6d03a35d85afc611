/*
 * Gives the dashboard header's click action a custom spoken label, so accessibility services
 * announce what a tap does instead of a generic "activate".
 */
package sk.o2.radost.user.dashboard

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import sk.o2.radost.base.R
import sk.o2.text.Texts

class DashboardHeaderAccessibilityDelegate : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(hostView: View, info: AccessibilityNodeInfoCompat) {
        // The base implementation fills the node first; the custom action is then added on top of
        // it.
        super.onInitializeAccessibilityNodeInfo(hostView, info)

        info.addAction(
            AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                /* actionId = */ AccessibilityNodeInfoCompat.ACTION_CLICK,
                /* label = */ Texts.get(R.string.main_toolbar_subscriber_click_content_description)
            )
        )
    }
}
