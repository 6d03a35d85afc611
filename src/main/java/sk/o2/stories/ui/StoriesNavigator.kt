package sk.o2.stories.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.bluelinelabs.conductor.Router
import io.ktor.http.Url

/** Where the stories go: the controller that shows them (its router and activity). */
interface StoriesNavigator {
    fun getRouter(): Router

    fun getActivity(): Activity?

    fun closeStories() {
        getRouter().popCurrentController()
    }

    /** A story button's deep link is opened by the app itself. */
    fun openDeeplink(url: Url) {
        val activity = getActivity() ?: return
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())).setPackage(activity.packageName))
    }
}
