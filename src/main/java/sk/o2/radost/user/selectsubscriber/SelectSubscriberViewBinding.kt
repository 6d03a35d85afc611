/*
 * Looks up the select_subscriber layout's views once by id. This gives the controller typed
 * handles for the container it animates, the loading animation, the retry button, the title, the
 * message and the content group.
 */
package sk.o2.radost.user.selectsubscriber

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import sk.o2.base.view.ViewBinding
import sk.o2.radost.R

class SelectSubscriberViewBinding(view: View) : ViewBinding {
  val container: ViewGroup = view.findViewById(R.id.container)
  /**
   * Lottie animation shown only while the selection is Loading.
   */
  val loadingView: LottieAnimationView = view.findViewById(R.id.loading_view)
  val retryButton: Button = view.findViewById(R.id.retry_button)
  val titleView: TextView = view.findViewById(R.id.title_view)
  val messageView: TextView = view.findViewById(R.id.message_view)
  val contentView: ViewGroup = view.findViewById(R.id.content_view)
}
