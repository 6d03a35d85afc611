/*
 * Looks up the title, subtitle, description and confirm button once, when the binding is created
 * from the inflated view, so the layout must contain all four ids.
 */
package sk.o2.radost.cardverification

import android.view.View
import android.widget.Button
import android.widget.TextView
import sk.o2.base.view.ViewBinding

class AssistedOnboardingCardVerificationViewBinding(
  view: View,
) : ViewBinding {

  val titleText: TextView = view.findViewById(R.id.titleText)
  val subtitleText: TextView = view.findViewById(R.id.subtitleText)
  val descriptionText: TextView = view.findViewById(R.id.descriptionText)
  val confirmButton: Button = view.findViewById(R.id.confirmButton)
}
