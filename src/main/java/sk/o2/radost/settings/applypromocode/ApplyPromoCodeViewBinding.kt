/*
 * Looks up the promo code screen's toolbar, texts, input and submit button once, at construction,
 * by layout id; the passed view must contain every id, since each property is non-null.
 */
package sk.o2.radost.settings.applypromocode

import android.view.View
import android.widget.Button
import android.widget.TextView
import sk.o2.radost.R
import sk.o2.base.view.ViewBinding
import sk.o2.radost.base.ui.SimpleToolbar
import sk.o2.radost.base.ui.ValidatingEditText

class ApplyPromoCodeViewBinding(view: View): ViewBinding {
    val toolbar: SimpleToolbar = view.findViewById(R.id.toolbar)
    val titleView: TextView = view.findViewById(R.id.titleView)
    val descriptionView: TextView = view.findViewById(R.id.descriptionView)
    val promoCodeInput: ValidatingEditText = view.findViewById(R.id.promoCodeInput)
    val submitButton: Button = view.findViewById(R.id.submitButton)
}
