/*
 * Opens an authentication URL in a Custom Tab styled from theme attributes of the controller's
 * activity. If no app can handle the Custom Tab, it falls back to the intent helper's external
 * opener. launchFlow switches to the default dispatcher, and doLaunchFlow then resolves the URL
 * through the suspend lambda, reads colors and the close icon from the theme, builds the intent
 * and launches it. A volatile launching flag turns away calls that arrive while a launch is
 * running. The Boolean result says whether the URL was handed to a tab or the external opener.
 */
package sk.o2.auth.uiflow

import android.content.ActivityNotFoundException
import android.net.Uri
import android.util.TypedValue
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import com.bluelinelabs.conductor.Controller
import kotlinx.coroutines.withContext
import sk.o2.base.NotOk
import sk.o2.base.Ok
import sk.o2.base.android.themeAttrValueInt
import sk.o2.base.ext.resultOf
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.intent.ControllerIntentHelper

class AuthFlowHelper(
    private val controller: Controller,
    private val intentHelper: ControllerIntentHelper,
    private val dispatcherProvider: DispatcherProviderImpl,
) {

    // Prevents the flow from being launched again while a launch is in progress
    @Volatile
    private var launching: Boolean = false

    suspend fun launchFlow(flowUrl: suspend () -> String): Boolean =
        withContext(dispatcherProvider.default) { doLaunchFlow(flowUrl) }

    private suspend fun doLaunchFlow(flowUrl: suspend () -> String): Boolean {
        // A call that arrives while the flag is set returns false at once, without resolving the
        // URL.
        if (launching) return false
        launching = true
        var launched = true

        // resultOf wraps the URL lambda's outcome. A NotOk result reports no launch, and only the
        // Ok branch touches the activity.
        when (val result = resultOf { flowUrl() }) {
            is NotOk -> launched = false
            is Ok -> {
                val authFlowUri: String = result.value
                val activity = controller.activity
                // Without an attached activity there is nothing to launch from, so the call
                // reports false.
                if (activity != null) {
                    // These three theme colors are read up front: one tints the close icon, one
                    // colors both toolbars, and one colors the navigation bar and its divider.
                    val closeIconTint: Int =
                        activity.themeAttrValueInt(R.attr.tokenExchangeCustomTabCloseIconTint)
                    val tabsColor: Int =
                        activity.themeAttrValueInt(R.attr.tokenExchangeCustomTabToolbarColor)
                    val tabsSeparatorColor: Int =
                        activity.themeAttrValueInt(R.attr.tokenExchangeCustomTabSeparatorColor)

                    with(intentHelper) {
                        controller.activity?.run {
                            val typedValue = TypedValue()
                            // The close icon attribute holds a drawable reference, so its resource
                            // id is resolved from the theme before the drawable is loaded.
                            theme.resolveAttribute(R.attr.tokenExchangeCustomTabCloseIcon, typedValue, true)
                            val closeDrawable = getDrawable(typedValue.resourceId)
                            if (closeDrawable != null) {
                                try {
                                    CustomTabsIntent.Builder()
                                        .apply {
                                            setCloseButtonIcon(
                                                ControllerIntentHelper.createTintedIcon(
                                                    this@run,
                                                    closeDrawable,
                                                    closeIconTint
                                                )
                                            )
                                            setDefaultColorSchemeParams(
                                                CustomTabColorSchemeParams.Builder()
                                                    .apply {
                                                        setToolbarColor(tabsColor)
                                                        // The toolbar and secondary toolbar share one color,
                                                        // so the tab shows a single uniform bar.
                                                        setSecondaryToolbarColor(tabsColor)
                                                        setNavigationBarDividerColor(
                                                            tabsSeparatorColor
                                                        )
                                                        setNavigationBarColor(tabsSeparatorColor)
                                                    }
                                                    .build()
                                            )
                                            setShowTitle(
                                                true
                                            )
                                            // Sharing is turned off, so the tab offers no share
                                            // action for the auth URL.
                                            setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                                        }
                                        .build()
                                        .launchUrl(this, Uri.parse(authFlowUri))
                                } catch (e: ActivityNotFoundException) {
                                    // When no activity can handle the Custom Tab intent, the same
                                    // URL goes to the external opener, and the call still counts
                                    // as launched.
                                    intentHelper.openUrlExternally(url = authFlowUri)
                                }
                            } else {
                                // A missing close drawable throws IllegalStateException out of the
                                // call instead of returning a result.
                                error("Drawable is null")
                            }
                        }
                    }
                } else {
                    launched = false
                }
            }
        }
        // Clearing the flag lets the next call launch. launched is still true on every path that
        // reached the Custom Tab or its fallback.
        launching = false
        return launched
    }
}
