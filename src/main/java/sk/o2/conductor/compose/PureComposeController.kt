package sk.o2.conductor.compose

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.bluelinelabs.conductor.Controller
import sk.o2.analytics.Analytics
import sk.o2.base.android.hideKeyboard
import sk.o2.conductor.ControllerHost
import sk.o2.conductor.R
import sk.o2.conductor.SystemBarStyle
import sk.o2.conductor.applySystemBarStyle
import sk.o2.conductor.util.getAnalytics

/**
 * Provides a base Conductor controller that shows Compose content with no ViewModel or dependency
 * graph. Each onCreateView sends a screen view if the controller tracks one, then returns a
 * ComposeView whose content is composeContent wrapped by wrapContent. On every attach it applies
 * the theme default status and navigation bar styles. When its view is destroyed it hides the
 * keyboard.
 */
public abstract class PureComposeController : Controller {

    public constructor(bundle: Bundle) : super(bundle)

    public constructor() : super(null)

    public override fun onAttach(view: View) {
        // Unlike ComposeController, the styles cannot be overridden here: every attach resets both
        // bars to the theme defaults.
        applySystemBarStyle(
            controller = this,
            navigationBarStyle = SystemBarStyle.THEME_DEFAULT,
            systemBarStyle = SystemBarStyle.THEME_DEFAULT,
        )
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedViewState: Bundle?
    ): View {
        // This runs on every view creation, so a controller whose view is re-created reports its
        // screen again.
        if (this is Analytics.TracksScreenView) {
            val group = getScreenNameAndGroup()
            getAnalytics().sendScreenView(
                screen = group.screen,
                contentGroup = group.contentGroup,
            )
        }

        return ComposeView(container.context).apply {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                setTag(R.id.keep_screen_on, false)
            }

            setContent {
                // Subclasses supply both functions. wrapContent decides how the screen body from
                // composeContent is surrounded.
                wrapContent { composeContent() }
            }
        }
    }

    public override fun onDestroyView(view: View) {
        // Hides the soft keyboard before the view is discarded, so it does not stay open over the
        // next screen.
        view.hideKeyboard()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        (activity as ControllerHost).requestSystemPermissions()
    }


    /**
     * Wraps the content of the controller.
     *
     * @param content Compose content to be used.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    protected abstract fun wrapContent(content: @Composable () -> Unit)

    @Composable
    protected abstract fun composeContent()
}
