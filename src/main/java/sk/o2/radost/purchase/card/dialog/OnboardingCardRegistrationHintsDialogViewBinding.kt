/*
 * Looks up the dialog's twelve hint text views and the confirm button once, at construction, so
 * the controller can fill them without repeated view searches.
 */
package sk.o2.radost.purchase.card.dialog

import android.app.Dialog
import android.widget.Button
import android.widget.TextView
import sk.o2.base.view.ViewBinding

/**
 * Create only after the dialog's layout is set: findViewById returns null for a missing id, and
 * the non-null TextView and Button fields then throw during construction.
 */
class OnboardingCardRegistrationHintsDialogViewBinding(dialog: Dialog) : ViewBinding {
    val hintOne: TextView = dialog.findViewById(R.id.hint_one)
    val hintTwo: TextView = dialog.findViewById(R.id.hint_two)
    val hintThree: TextView = dialog.findViewById(R.id.hint_three)
    val hintFour: TextView = dialog.findViewById(R.id.hint_four)
    val hintFive: TextView = dialog.findViewById(R.id.hint_five)
    val hintSix: TextView = dialog.findViewById(R.id.hint_six)
    val hintSeven: TextView = dialog.findViewById(R.id.hint_seven)
    val hintEight: TextView = dialog.findViewById(R.id.hint_eight)
    val hintNine: TextView = dialog.findViewById(R.id.hint_nine)
    val hintTen: TextView = dialog.findViewById(R.id.hint_ten)
    val hintEleven: TextView = dialog.findViewById(R.id.hint_eleven)
    val hintTwelve: TextView = dialog.findViewById(R.id.hint_twelve)
    val confirmButton: Button = dialog.findViewById(R.id.hints_confirm_button)
}
