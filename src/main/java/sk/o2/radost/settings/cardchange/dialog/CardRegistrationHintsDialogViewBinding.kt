/*
 * Looks up every view of the hints bottom sheet by id once, when the binding is built from the
 * dialog, so the dialog's layout must already be set at that point. Each property has a non-null
 * type, so a missing id throws during construction instead of yielding null.
 */
package sk.o2.radost.settings.cardchange.dialog

import android.app.Dialog
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import sk.o2.base.view.ViewBinding
import sk.o2.radost.R

class CardRegistrationHintsDialogViewBinding(
    dialog: Dialog,
) : ViewBinding {

    val titleView: TextView = dialog.findViewById(R.id.cardRegistrationHintsTitle)

    val descriptionView: TextView = dialog.findViewById(R.id.cardRegistrationHintsDescription)

    val firstHintContainer: LinearLayout = dialog.findViewById(R.id.cardRegistrationHintsFirstAttempt)

    val firstHintTitle: TextView = dialog.findViewById(R.id.cardRegistrationHintsFirstAttemptTitle)

    val firstHintText: TextView = dialog.findViewById(R.id.cardRegistrationHintsFirstAttemptText)

    /**
     * The second, third and fourth titles use the bare Attempt ids, while their texts use the Text
     * ids; only the first title has a Title id.
     */
    val secondHintTitle: TextView = dialog.findViewById(R.id.cardRegistrationHintsSecondAttempt)

    val secondHintText: TextView = dialog.findViewById(R.id.cardRegistrationHintsSecondAttemptText)

    val secondHintContainer: LinearLayout = dialog.findViewById(R.id.cardRegistrationHintsSecondAttemptDetail)

    val thirdHintTitle: TextView = dialog.findViewById(R.id.cardRegistrationHintsThirdAttempt)

    val thirdHintText: TextView = dialog.findViewById(R.id.cardRegistrationHintsThirdAttemptText)

    val fourthHintTitle: TextView = dialog.findViewById(R.id.cardRegistrationHintsFourthAttempt)

    val fourthHintText: TextView = dialog.findViewById(R.id.cardRegistrationHintsFourthAttemptText)

    val fifthHintText: TextView = dialog.findViewById(R.id.cardRegistrationHintsFifthAttemptText)

    val footerText: TextView = dialog.findViewById(R.id.cardRegistrationHintsFooter)

    val chatButton: Button = dialog.findViewById(R.id.cardRegistrationHintsChatBtn)
}
