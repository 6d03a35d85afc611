/*
 * Looks up, once, every view of the payment dialog that the controller sets text, images,
 * visibility or listeners on.
 */
package sk.o2.radost.user.payment

import android.app.Dialog
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.airbnb.lottie.LottieAnimationView
import android.view.View
import sk.o2.base.view.ViewBinding

class PaymentDialogViewBinding(dialog: Dialog) : ViewBinding {
    /**
     * Each lookup runs in the constructor and uses !!, so building the binding throws
     * NullPointerException if the dialog's content is not set yet or lacks any of these ids. A
     * view of the wrong type fails with a ClassCastException.
     */
    val titleText = dialog.findViewById<TextView>(R.id.titleText)!!
    val priceText = dialog.findViewById<TextView>(R.id.priceText)!!
    val currencyText = dialog.findViewById<TextView>(R.id.currencyText)!!
    val firstLabel = dialog.findViewById<TextView>(R.id.firstLabel)!!
    val amountText = dialog.findViewById<TextView>(R.id.amountText)!!
    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, which
     * is how the controller hides a whole row.
     */
    val amountGroup = dialog.findViewById<Group>(R.id.amountGroup)!!
    val secondLabel = dialog.findViewById<TextView>(R.id.secondLabel)!!
    val feeText = dialog.findViewById<TextView>(R.id.feeText)!!
    val feeGroup = dialog.findViewById<Group>(R.id.feeGroup)!!
    val firstDivider = dialog.findViewById<View>(R.id.firstDivider)!!
    val secondDivider = dialog.findViewById<View>(R.id.secondDivider)!!
    val payButtonLabel = dialog.findViewById<TextView>(R.id.payButtonLabel)!!
    val totalText = dialog.findViewById<TextView>(R.id.totalText)!!
    val totalGroup = dialog.findViewById<Group>(R.id.totalGroup)!!
    val contentContainer = dialog.findViewById<ViewGroup>(R.id.contentContainer)!!
    val cardLogo = dialog.findViewById<ImageView>(R.id.cardLogo)!!
    val cardStatusText = dialog.findViewById<TextView>(R.id.cardStatusText)!!
    val cardStatusIcon = dialog.findViewById<ImageView>(R.id.cardStatusIcon)!!
    val cardNumberText = dialog.findViewById<TextView>(R.id.cardNumberText)!!
    val cardGroup = dialog.findViewById<Group>(R.id.cardGroup)!!
    /**
     * Shown in place of the card group while a payment request is in flight.
     */
    val loadingAnimation = dialog.findViewById<LottieAnimationView>(R.id.loadingAnimation)!!
    val addCardText = dialog.findViewById<TextView>(R.id.addCardText)!!
    val actionButton = dialog.findViewById<Button>(R.id.actionButton)!!
    val secondaryText = dialog.findViewById<TextView>(R.id.secondaryText)!!
}
