/*
 * Looks up the same four ids as PurchaseOrderViewBinding (container, statusText, animationView and
 * actionButton), so either binding fits a root view holding them; a missing one makes construction
 * throw.
 */
package sk.o2.radost.purchase.order.ui

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView

import sk.o2.base.ui.ViewBinding

class UpdateOrderPaymentViewBinding(view: View) : ViewBinding {

    val container: ViewGroup = view.findViewById(R.id.container)
    val statusText: TextView = view.findViewById(R.id.statusText)
    val animationView: LottieAnimationView = view.findViewById(R.id.animationView)
    val actionButton: Button = view.findViewById(R.id.actionButton)
}
