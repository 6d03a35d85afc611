/*
 * Bundles many small single-argument lambdas into one class, picking the body by the kind fixed at
 * construction. Most kinds act on their input and return Unit: semantics calls, analytics "result"
 * entries, or a callback given the "onboardingFlowState" key. Kinds 3 and 5 return a Boolean from
 * two checks on a String, several kinds return a screen state copied with one Boolean flag
 * changed, and kind 28 builds a ContentTransform. The input is cast to the type its kind expects,
 * so a mismatched input throws ClassCastException.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import sk.o2.analytics.Analytics
import sk.o2.radost.onboarding.esim.purchase.done.EsimPurchaseDoneViewModel
import sk.o2.radost.onboarding.esim.purchase.install.EsimInstallViewModel
import sk.o2.radost.onboarding.exit.OnboardingConnectViewModel
import sk.o2.regex.RegexHelper
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.d
import androidx.compose.animation.e
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.e

// Each kind stands for a separate single-argument lambda.
class InformationLambda(private val kind:Int) : (Any) -> Any {
    /**
     * The result type varies by kind, so callers must cast it back. Any kind not listed here,
     * negative ones included, falls to the else branch.
     */
    override fun invoke(input:Any):Any = when(kind) {
        0 -> {
            (input as SemanticsPropertyReceiver).e()
            Unit
        }
        1 -> {
            (input as Analytics.Params).put("result", "success")
            Unit
        }
        2 -> {
            (input as SemanticsPropertyReceiver).e()
            Unit
        }
        3 -> {
            // The second check runs only when the first returns true, because && short-circuits,
            // and both receive the same String.
            RegexHelper.isValidBirthNumber(input as String) &&
            RegexHelper.isAtLeast16BirthNumber(input) }
        4 -> {
            (input as Analytics.Params).put("result", "success")
            Unit
        }
        5 -> {
            // Same two-step pattern as kind 3, applied to a date string.
            RegexHelper.isValidDateOfBirth(input as String) &&
            RegexHelper.isAtLeast16DateOfBirth(input) }
        6 -> {
            (input as SemanticsPropertyReceiver).e()
            Unit
        }
        7 -> {
            (input as Analytics.Params).put("result", "success")
            Unit
        }
        // Calls the given function with the fixed key "onboardingFlowState", and kinds 9 and 10 do
        // exactly the same.
        8 -> {
            (input as (String) -> Unit).invoke("onboardingFlowState")
            Unit
        }
        9 -> {
            (input as (String) -> Unit).invoke("onboardingFlowState")
            Unit
        }
        10 -> {
            (input as (String) -> Unit).invoke("onboardingFlowState")
            Unit
        }
        11 -> {
            (input as SemanticsPropertyReceiver).e()
            Unit
        }
        12 -> {
            (input as SemanticsPropertyReceiver).e()
            Unit
        }
        // The positional copy keeps the first two properties and sets the third to true, while
        // kind 14 sets it to false.
        13 -> {
            (input as EsimPurchaseDoneViewModel.State).let { it.copy(it.component1(), it.component2(), true) }
        }
        14 -> {
            (input as EsimPurchaseDoneViewModel.State).let { it.copy(it.component1(), it.component2(), false) }
        }
        15 -> {
            (input as SemanticsPropertyReceiver).e()
            Unit
        }
        // Sets the first property of the install state to true and leaves the rest as they were,
        // while kind 18 sets it to false.
        16 -> {
            (input as EsimInstallViewModel.State).copy(true)
        }
        17 -> {
            (input as Analytics.Params).put("result", "success")
            Unit
        }
        18 -> {
            (input as EsimInstallViewModel.State).copy(false)
        }
        // Keeps the first three properties and sets the fourth to false. Kind 20 does the same,
        // and kind 21 sets it to true.
        19 -> {
            (input as OnboardingConnectViewModel.State).let { it.copy(it.component1(), it.component2(), it.component3(), false) }
        }
        20 -> {
            (input as OnboardingConnectViewModel.State).let { it.copy(it.component1(), it.component2(), it.component3(), false) }
        }
        21 -> {
            (input as OnboardingConnectViewModel.State).let { it.copy(it.component1(), it.component2(), it.component3(), true) }
        }
        22 -> {
            (input as Analytics.Params).put("result", "user-abort")
            Unit
        }
        23 -> {
            (input as SemanticsPropertyReceiver).e()
            Unit
        }
        24 -> {
            (input as Analytics.Params).put("result", "retry")
            Unit
        }
        25 -> {
            (input as Analytics.Params).put("result", "alternative_purchase")
            Unit
        }
        26 -> {
            (input as Analytics.Params).put("result", "success")
            Unit
        }
        27 -> {
            (input as Analytics.Params).put("result", "success")
            Unit
        }
        28 -> {
            // Ignores its input entirely and returns a new ContentTransform.
            ContentTransform(d(), e())
        }
        else -> {
            (input as SemanticsPropertyReceiver).e()
            Unit
        }
    }
}
