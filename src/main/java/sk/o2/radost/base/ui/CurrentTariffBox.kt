/*
 * Shows the current tariff in a box. It inflates its layout into itself, sets a ripple background
 * with a blue tint, and then wraps the inflated children in a binding. Every property and setter
 * reads or writes through that binding. Plain text properties pass their values straight to the
 * views, while msisdn and the two status labels also switch their views between VISIBLE and GONE.
 */
package sk.o2.radost.base.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import r0.a_2
import sk.o2.radost.base.R
import uk.CurrentTariffBoxBinding

class CurrentTariffBox(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0, 0) {

  @JvmField
  val binding: CurrentTariffBoxBinding

  init {
    inflate(context, R.layout.current_tariff_box, this)
    background = a_2.c_2.b(context, R.drawable.ripple_background_box_outer)
    setBackgroundTint(a_2.d_2.a(context, R.color.o2_blue_1))
    // The binding is built only after inflation, because it wraps children that exist only once
    // the layout has been inflated into this view.
    binding = CurrentTariffBoxBinding(this)

    // Passing null hides both status labels, so a new box shows neither label until a caller sets
    // its text.
    setTariffCancellationText(null)
    setTariffSuspendedText(null)
  }

  fun setBackgroundTint(@ColorInt color: Int) {
    backgroundTintList = ColorStateList.valueOf(color)
  }

  var boxTitle: CharSequence?
    get() = binding.boxTitleTextView.text
    set(value) {
      binding.boxTitleTextView.text = value
    }

  var msisdn: CharSequence?
    get() = binding.msisdnTextView.text
    set(value) {
      binding.msisdnTextView.text = value
      // Both null and "" hide the number, so clearing the text also removes the row's space.
      binding.msisdnTextView.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

  var tariffTitle: CharSequence?
    get() = binding.tariffTitleTextView.text
    set(value) {
      binding.tariffTitleTextView.text = value
    }

  var tariffPrice: CharSequence?
    get() = binding.tariffPriceTextView.text
    set(value) {
      binding.tariffPriceTextView.text = value
    }

  var renewalDate: CharSequence?
    get() = binding.currentTariffRenewalDate.text
    set(value) {
      binding.currentTariffRenewalDate.text = value
    }

  fun setImage(@DrawableRes image: Int) {
    binding.contentImage.setImageResource(image)
  }

  fun setRenewalDateVisibility(isVisible: Boolean) {
    binding.currentTariffRenewalDate.visibility = if (isVisible) View.VISIBLE else View.GONE
  }

  fun setTariffCancellationText(text: String?) {
    binding.tariffCancelledInPreviousPeriodLabelTextView.text = text
    // Only null hides this label, so passing "" leaves an empty label visible.
    binding.tariffCancelledInPreviousPeriodLabelTextView.visibility = if (text != null) View.VISIBLE else View.GONE
  }

  fun setTariffSuspendedText(text: String?) {
    binding.simCardSuspendedLabelTextView.text = text
    binding.simCardSuspendedLabelTextView.visibility = if (text != null) View.VISIBLE else View.GONE
  }
}
