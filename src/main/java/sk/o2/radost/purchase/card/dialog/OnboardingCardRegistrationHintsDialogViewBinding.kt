package sk.o2.radost.purchase.card.dialog

import android.app.Dialog
import android.widget.Button
import android.widget.TextView
import sk.o2.base.view.ViewBinding

/**
 * All views are looked up once, when the binding is built. Each is stored in a non-null property,
 * so a view missing from the dialog throws at construction.
 */
class OnboardingCardRegistrationHintsDialogViewBinding(dialog: Dialog) : ViewBinding {
    val hintOne: TextView = dialog.findViewById(2131297017)
    val hintTwo: TextView = dialog.findViewById(2131296917)
    val hintThree: TextView = dialog.findViewById(2131296461)
    val hintFour: TextView = dialog.findViewById(2131296462)
    val hintFive: TextView = dialog.findViewById(2131296463)
    val hintSix: TextView = dialog.findViewById(2131296919)
    val hintSeven: TextView = dialog.findViewById(2131296464)
    val hintEight: TextView = dialog.findViewById(2131296465)
    val hintNine: TextView = dialog.findViewById(2131296466)
    val hintTen: TextView = dialog.findViewById(2131296467)
    val hintEleven: TextView = dialog.findViewById(2131296468)
    val hintTwelve: TextView = dialog.findViewById(2131296576)
    val confirmButton: Button = dialog.findViewById(2131296436)
}
