/*
 * Looks up, once and eagerly, every view of the business-messages settings screen from its root
 * view. It offers two option rows, push and SMS, each with its own radio button, plus a Lottie
 * animation and a processing text.
 */
package sk.o2.radost.user.businessmessages.settings

import android.view.View
import android.widget.RadioButton
import android.widget.Space
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import sk.o2.base.ui.ViewBinding
import sk.o2.radost.base.ui.SimpleToolbar
import sk.o2.radost.user.businessmessages.R

class BusinessMessagesSettingsViewBinding(view: View) : ViewBinding {
    val toolbar: SimpleToolbar = view.findViewById(R.id.toolbar)
    val descriptionText: TextView = view.findViewById(R.id.descriptionTextView)
    val choiceDescriptionText: TextView = view.findViewById(R.id.choiceDescriptionTextView)
    val pushOptionContainer: View = view.findViewById(R.id.pushOptionContainer)
    /**
     * Both radio buttons share the id radioButton, so each is looked up inside its own container.
     * Property initializers run in declaration order, so each container must be declared before
     * its button.
     */
    val pushRadioButton: RadioButton = pushOptionContainer.findViewById(R.id.radioButton)
    val smsOptionContainer: View = view.findViewById(R.id.smsOptionContainer)
    val smsRadioButton: RadioButton = smsOptionContainer.findViewById(R.id.radioButton)
    val lottieView: LottieAnimationView = view.findViewById(R.id.lottieView)
    val processingText: TextView = view.findViewById(R.id.processingTextView)
    val optionsSeparatorSpace: Space = view.findViewById(R.id.optionsSeparatorSpace)
}
