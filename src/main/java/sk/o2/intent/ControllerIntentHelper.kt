/*
 * Launches other screens from a Conductor Controller: URLs open in a themed Custom Tab, with a
 * plain view intent as the fallback, and the app's locale or details system settings can be
 * opened. Custom Tab colors and the close icon come from the current activity's theme, so nothing
 * happens when the controller has no activity. Every other launch goes through
 * startActivitySafely, which needs an attached activity and turns a missing handler into a short
 * toast and false.
 */
package sk.o2.intent

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import android.util.TypedValue
import android.widget.Toast

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent

import com.bluelinelabs.conductor.Controller

import sk.o2.base.android.themeAttrValueInt

class ControllerIntentHelper(val controller: Controller) : IntentHelper {

  companion object {

    /**
     * Draws the drawable, tinted, into a 24dp bitmap used as the custom tab close button.
     */
    fun createTintedIcon(activity: Activity, drawable: Drawable, tint: Int): Bitmap {
      // Converts 24dp to pixels for the current screen density, so a density of 3.0 gives 72 px;
      // toInt truncates any fraction.
      val iconWidth =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, activity.resources.displayMetrics).toInt()
      val iconHeight =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, activity.resources.displayMetrics).toInt()
      val bitmap =
        Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888)
      val canvas = Canvas(bitmap)
      // A drawable draws only inside its bounds, so they are set to fill the whole bitmap.
      drawable.setBounds(0, 0, canvas.width, canvas.height)
      drawable.setTint(tint)
      drawable.draw(canvas)
      return bitmap
    }
  }

  override fun openCustomTab(url: String, hideShareMenu: Boolean) {
    // Returns quietly when the controller is detached, because both the theme lookups and the
    // launch need an activity.
    val activity = controller.activity ?: return

    val colorIcon = activity.themeAttrValueInt(R.attr.ai_iconOnBackground)
    val colorToolbar = activity.themeAttrValueInt(R.attr.ai_toolbarBackgroundColor)
    val colorToolbarOnSurface = activity.themeAttrValueInt(R.attr.ai_toolbarOnBackgroundColor)

    val typedValue = TypedValue()
    // With resolveRefs true, the theme reference is followed to a real drawable resource id.
    activity.theme.resolveAttribute(R.attr.ai_iconPlatformLarge, typedValue, true)
    val closeIcon = activity.getDrawable(typedValue.resourceId)
    // Throws IllegalStateException before anything is launched if no drawable could be loaded.
    checkNotNull(closeIcon) { "Drawable is null" }
    // Only ActivityNotFoundException is caught here, so any other failure from building or
    // launching the tab propagates.
    try {
      CustomTabsIntent.Builder()
        .apply {
          setCloseButtonIcon(createTintedIcon(activity, closeIcon, colorIcon))

          // Toolbar and navigation bar colors
          CustomTabColorSchemeParams.Builder()
            .setToolbarColor(colorToolbar)
            .setSecondaryToolbarColor(colorToolbar)
            .setNavigationBarColor(colorToolbarOnSurface)
            .setNavigationBarDividerColor(colorToolbarOnSurface)
            .build()
            .let { setDefaultColorSchemeParams(it) }

          // Show the page title
          setShowTitle(true)

          // Share menu item state
          setShareState(
            if (hideShareMenu) {
              // OFF hides the share item, while DEFAULT leaves the choice to the browser.
              CustomTabsIntent.SHARE_STATE_OFF
            } else {
              CustomTabsIntent.SHARE_STATE_DEFAULT
            }
          )
        }
        .build()
        .launchUrl(activity, Uri.parse(url))
    } catch (e: ActivityNotFoundException) {
      // The fallback's Boolean result is ignored; if nothing handles the URL, the user sees only
      // the toast.
      openUrlExternally(url)
    }
  }

  fun openAppLocaleSettings(): Boolean {
    val packageName = controller.activity?.packageName ?: return false
    val intent = Intent(Settings.ACTION_APP_LOCALE_SETTINGS).apply {
      // The package URI tells Settings which app's page to show.
      data = Uri.fromParts("package", packageName, null)
      addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    return startActivitySafely(intent)
  }

  fun openAppDetailsSettings(): Boolean {
    val packageName = controller.activity?.packageName ?: return false
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
      data = Uri.fromParts("package", packageName, null)
      addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    return startActivitySafely(intent)
  }

  fun openUrlExternally(url: String): Boolean {
    val intent = Intent(Intent.ACTION_VIEW).apply {
      data = Uri.parse(url)
      addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    return startActivitySafely(intent)
  }

  /**
   * Returns true only when the start call does not throw. The host activity is checked first
   * because the toast needs a Context, even though the launch itself goes through the controller.
   */
  fun startActivitySafely(intent: Intent): Boolean {
    val host = controller.activity ?: return false
    return try {
      controller.startActivity(intent)
      true
    } catch (exception: ActivityNotFoundException) {
      Toast.makeText(host, "No app found to handle this action", Toast.LENGTH_SHORT).show()
      false
    }
  }
}
