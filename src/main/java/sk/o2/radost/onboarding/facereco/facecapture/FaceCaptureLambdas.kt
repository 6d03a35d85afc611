/*
 * Packs many unrelated one-argument lambda bodies into one Function1 class, and the index given at
 * construction picks which body invoke runs. Each branch casts its argument to the type its body
 * expects, so passing the wrong type for an index throws ClassCastException. The bodies fall into
 * a few kinds: building a fade transition, writing a result into analytics params, calling e on a
 * semantics receiver, returning a state copy with isLoading changed, or calling a string callback
 * with a fixed key. Side-effect branches return Unit, and the others return the new value.
 */
package sk.o2.radost.onboarding.facereco.facecapture

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.e
import sk.o2.analytics.Analytics
import sk.o2.radost.onboarding.facereco.facecaptureinstructions.FaceCaptureInstructionsViewModel
import sk.o2.radost.order.barcodescanner.BarcodeScannerViewModel
import sk.o2.radost.purchase.card.PurchaseCardViewModel

// Several small lambda bodies sharing one class; the body is picked by index.
class FaceCaptureLambdas(
    val index: Int,
) : Function1<Any, Any> {
    /**
     * The suppression covers the unchecked casts of p1 to the function type (String) -> Unit in
     * the callback branches.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any): Any {
        // The index is fixed per instance, so one instance always runs the same body, and any
        // index not listed, including negative ones, runs the else branch.
        return when (index) {
            0 -> {
                // The cast only checks the argument's type, because the returned fadeIn
                // togetherWith fadeOut transform does not read the scope.
                p1 as AnimatedContentTransitionScope<*>
                fadeIn() togetherWith fadeOut()
            }
            1 -> {
                (p1 as Analytics.Params).put("result", "success")
                Unit
            }
            2 -> {
                (p1 as SemanticsPropertyReceiver).e()
                Unit
            }
            // Branch 3 sets isLoading to true, while 4 and 5 reset it to false, and copy keeps
            // every other field unchanged.
            3 -> {
                (p1 as FaceCaptureInstructionsViewModel.State).copy(isLoading = true)
            }
            4 -> {
                (p1 as FaceCaptureInstructionsViewModel.State).copy(isLoading = false)
            }
            5 -> {
                (p1 as FaceCaptureInstructionsViewModel.State).copy(isLoading = false)
            }
            6 -> {
                p1 as AnimatedContentTransitionScope<*>
                fadeIn() togetherWith fadeOut()
            }
            7 -> {
                (p1 as SemanticsPropertyReceiver).e()
                Unit
            }
            8 -> {
                (p1 as (String) -> Unit).invoke("idDocument")
                Unit
            }
            9 -> {
                (p1 as (String) -> Unit).invoke("idDocument")
                Unit
            }
            10 -> {
                (p1 as SemanticsPropertyReceiver).e()
                Unit
            }
            11 -> {
                (p1 as Analytics.Params).put("result", "success")
                Unit
            }
            12 -> {
                (p1 as Analytics.Params).put("result", "system-error")
                Unit
            }
            13 -> {
                p1 as BarcodeScannerViewModel.State
                // The incoming state is not read at all, and a new State built with null replaces
                // it.
                BarcodeScannerViewModel.State(null)
            }
            14 -> {
                // The body only checks that the argument is a String, then returns Unit.
                p1 as String
                Unit
            }
            15 -> {
                (p1 as Analytics.Params).put("address,", "custom")
                Unit
            }
            16 -> {
                (p1 as SemanticsPropertyReceiver).e()
                Unit
            }
            17 -> {
                p1 as SemanticsPropertyReceiver
                Unit
            }
            18 -> {
                (p1 as Analytics.Params).put("address,", "document")
                Unit
            }
            19 -> {
                (p1 as SemanticsPropertyReceiver).e()
                Unit
            }
            20 -> {
                (p1 as Analytics.Params).put("result", "rejected")
                Unit
            }
            21 -> {
                (p1 as Analytics.Params).put("result", "deferred")
                Unit
            }
            // Branches 22 to 24 each return a copy of the purchase state with isLoading set to
            // false.
            22 -> {
                (p1 as PurchaseCardViewModel.State).copy(isLoading = false)
            }
            23 -> {
                (p1 as PurchaseCardViewModel.State).copy(isLoading = false)
            }
            24 -> {
                (p1 as PurchaseCardViewModel.State).copy(isLoading = false)
            }
            25 -> {
                (p1 as Analytics.Params).put("result", "success")
                Unit
            }
            // Calls the passed callback with a fixed key, as branches 8 and 9 do, but with a
            // different string.
            26 -> {
                (p1 as (String) -> Unit).invoke("faceRecoEligibleDocument")
                Unit
            }
            27 -> {
                (p1 as (String) -> Unit).invoke("faceRecoEligibleDocument")
                Unit
            }
            28 -> {
                (p1 as SemanticsPropertyReceiver).e()
                Unit
            }
            else -> {
                (p1 as SemanticsPropertyReceiver).e()
                Unit
            }
        }
    }
}
