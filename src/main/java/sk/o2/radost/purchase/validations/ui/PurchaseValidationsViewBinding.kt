/*
 * Looks up a fullscreen container, a Lottie animation, a title and two buttons from an inflated
 * view once, when the binding is constructed.
 */
package sk.o2.radost.purchase.validations.ui

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import sk.o2.base.ui.ViewBinding

class PurchaseValidationsViewBinding(view: View) : ViewBinding {
    /**
     * Each lookup is assigned to a non-null type, so a missing id makes construction fail.
     */
    val container: ViewGroup = view.findViewById(R.id.fullscreen_layout)
    val animationView: LottieAnimationView = view.findViewById(R.id.rko_animation)
    val textView: TextView = view.findViewById(R.id.rko_title)
    val primaryButton: Button = view.findViewById(R.id.continue_button)
    val secondaryButton: Button = view.findViewById(R.id.cancel_button)
}
