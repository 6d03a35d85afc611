/*
 * A box that inflates its layout and keeps copies of the title and subtitle text defined there.
 */
package sk.o2.radost.base.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import sk.o2.radost.base.R
import uk.SimSendBoxBinding

class SimSendBox(context: Context, attrs: AttributeSet?) : ConstraintLayout(context,
    attrs, 0, 0) {

  @JvmField
  val binding: SimSendBoxBinding

  @JvmField
  var titleText: CharSequence

  @JvmField
  var subtitleText: CharSequence

  init {
    inflate(context, R.layout.sim_send_box, this)
    binding = SimSendBoxBinding(this)

    titleText = binding.title.text
    subtitleText = binding.subtitle.text
    binding.title.text = titleText
    binding.subtitle.text = subtitleText
  }
}
