/*
 * Looks up every view the card-change screen uses once, when the binding is built from the
 * inflated layout. The controller then reads these typed fields both for one-time setup and for
 * each state render.
 */
package sk.o2.radost.settings.cardchange

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import sk.o2.base.view.ViewBinding
import sk.o2.radost.base.ui.SimpleToolbar

@StabilityInferred(parameters = 0)
class ChangeCardViewBinding(view: View) : ViewBinding {
    /**
     * findViewById results stored in non-null properties are null-checked. An ID missing from the
     * layout therefore fails when the binding is created, not when the field is first used.
     */
    val toolbar: SimpleToolbar = view.findViewById(R.id.toolbar)

    val cardIcon: ImageView = view.findViewById(R.id.card_icon)

    val actionLabel: TextView = view.findViewById(R.id.action_label)

    val actionIcon: ImageView = view.findViewById(R.id.action_icon)

    val cardTypeName: TextView = view.findViewById(R.id.card_type_name)

    /**
     * Visibility is toggled from state, and a click opens the registration hints dialog.
     */
    val hintText: TextView = view.findViewById(R.id.hint_text)

    val descriptionText: TextView = view.findViewById(R.id.description_text)

    val primaryButton: Button = view.findViewById(R.id.primary_button)

    val infoText: TextView = view.findViewById(R.id.info_text)

    /**
     * The controller disables and relabels this button while the view model reports processing.
     */
    val secondaryButton: Button = view.findViewById(R.id.secondary_button)

}
