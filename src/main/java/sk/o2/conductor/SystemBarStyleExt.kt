package sk.o2.conductor

import android.content.Context
import androidx.core.view.WindowCompat
import com.bluelinelabs.conductor.Controller

/**
 * Sets the icon appearance of the status and navigation bars for the controller's window. LIGHT
 * bars get dark icons, DARK bars light icons, THEME_DEFAULT follows the activity theme.
 */
fun applySystemBarStyle(
    controller: Controller,
    navigationBarStyle: SystemBarStyle,
    systemBarStyle: SystemBarStyle,
) {
    val activity = controller.activity ?: return
    val window = activity.window
    val insetsController = WindowCompat.getInsetsController(window, window.decorView)
    insetsController.isAppearanceLightStatusBars =
        systemBarStyle.isLight(activity, android.R.attr.windowLightStatusBar)
    insetsController.isAppearanceLightNavigationBars =
        navigationBarStyle.isLight(activity, android.R.attr.windowLightNavigationBar)
}

private fun SystemBarStyle.isLight(context: Context, themeAttr: Int): Boolean = when (this) {
    SystemBarStyle.LIGHT -> true
    SystemBarStyle.DARK -> false
    SystemBarStyle.THEME_DEFAULT -> {
        val attributes = context.obtainStyledAttributes(intArrayOf(themeAttr))
        try {
            attributes.getBoolean(0, false)
        } finally {
            attributes.recycle()
        }
    }
}
