/*
 * Acts as one function object whose fixed index picks a single branch, and that branch returns a
 * changed copy of a view-model State, adds a key to analytics Params, passes a semantics receiver
 * to a helper, checks a string with msisdn parsing, or calls a string callback. Every branch first
 * casts the argument to the type it expects, so passing the wrong type throws ClassCastException
 * instead of returning. The index is set at construction and never changes, so each instance
 * always runs the same branch.
 */
package sk.o2.radost.purchase.start

// Bundles several small state, analytics and semantics lambdas; the index selects which one runs.
class PurchaseStartLambda(
    val index: Int
) : (Any?) -> Any {
    /**
     * The result is typed Any: state branches return a new State and leave the argument as it was,
     * while the type-check-only branches and the callback branches yield Unit.
     */
    override fun invoke(arg: Any?): Any {
        return when (index) {
            0 -> {
                val it = arg as sk.o2.radost.purchase.start.PurchaseLetsGoViewModel.State
                // Sets the purchase screen's busy flag; index 2 sets the same flag back to false.
                it.copy(isProcessing = true)
            }
            1 -> {
                val it = arg as sk.o2.analytics.Analytics.Params
                // Adds result=success to the params; index 6 writes the same pair.
                it.put("result", "success")
            }
            2 -> {
                val it = arg as sk.o2.radost.purchase.start.PurchaseLetsGoViewModel.State
                it.copy(isProcessing = false)
            }
            3 -> {
                val it = arg as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                androidx.compose.ui.semantics.SemanticsPropertiesKt.e(
                    it
                )
            }
            4 -> {
                val it = arg as sk.o2.analytics.Analytics.Params
                // Indexes 4 and 5 write the same key via and differ only in its value, alternative
                // here and face_reco there.
                it.put("via", "alternative")
            }
            5 -> {
                val it = arg as sk.o2.analytics.Analytics.Params
                it.put("via", "face_reco")
            }
            6 -> {
                val it = arg as sk.o2.analytics.Analytics.Params
                it.put("result", "success")
            }
            7 -> {
                val it = arg as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                androidx.compose.ui.semantics.SemanticsPropertiesKt.e(
                    it
                )
            }
            8 -> {
                val it = arg as sk.o2.radost.settings.applypromocode.ApplyPromoCodeViewModel.State
                it.copy(isVerificationProcessing = true)
            }
            9 -> {
                val it = arg as sk.o2.radost.settings.applypromocode.ApplyPromoCodeViewModel.State
                // Ending verification clears eligiblePromoCode to null in the same copy as the
                // flag.
                it.copy(isVerificationProcessing = false, eligiblePromoCode = null)
            }
            10 -> {
                val it = arg as sk.o2.radost.settings.cardchange.ChangeCardViewModel.State
                it.copy(isProcessing = true)
            }
            11 -> {
                val it = arg as sk.o2.radost.settings.cardchange.ChangeCardViewModel.State
                it.copy(isProcessing = false)
            }
            12 -> {
                // Only checks the type; the receiver is not used further and the branch returns
                // Unit, yet a non-receiver argument still throws.
                arg as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                Unit
            }
            13 -> {
                val it = arg as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                androidx.compose.ui.semantics.SemanticsPropertiesKt.e(
                    it
                )
            }
            14 -> {
                val it = arg as String
                // Yields true exactly when parse returns non-null, so a string that parse rejects
                // gives false.
                sk.o2.msisdn.parse(it) != null
            }
            15 -> {
                val it = arg as sk.o2.radost.settings.portin.PortInPromptViewModel.State
                val username = it.username
                val msisdn = it.msisdn
                // Builds a fresh State from the old username and msisdn with the third constructor
                // argument set to true, rather than using copy.
                sk.o2.radost.settings.portin.PortInPromptViewModel.State(username, msisdn, true)
            }
            16 -> {
                val it = arg as sk.o2.radost.settings.portin.PortInViewModel.State
                // Starting port-in clears requestedMsisdn in the same step that sets isProcessing.
                it.copy(requestedMsisdn = null, isProcessing = true)
            }
            17 -> {
                val it = arg as sk.o2.radost.settings.portin.PortInViewModel.State
                it.copy(isCompleted = true)
            }
            18 -> {
                val it = arg as sk.o2.radost.settings.portin.PortInViewModel.State
                it.copy(isCompleted = false)
            }
            19 -> {
                val it = arg as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                androidx.compose.ui.semantics.SemanticsPropertiesKt.e(
                    it
                )
            }
            20 -> {
                val it = arg as sk.o2.radost.settings.tariffservices.TariffServicesViewModel.State
                // copy with no arguments returns a State with the same property values as the
                // input.
                it.copy()
            }
            21 -> {
                val it =
                    arg as sk.o2.radost.settings.tarifftermination.reason.TerminationReasonViewModel.State
                // Resets the custom reason to an empty string, not to null.
                it.copy(customReason = "")
            }
            22 -> {
                arg as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                Unit
            }
            23 -> {
                val it = arg as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                androidx.compose.ui.semantics.SemanticsPropertiesKt.e(
                    it
                )
            }
            24 -> {
                val it = arg as sk.o2.radost.settings.ui.OtherViewModel.State
                // Index 24 marks the event Consumed and index 25 marks it Triggered, the two ends
                // of the same event field.
                it.copy(event = sk.o2.compose.stateevents.StateEvent.Consumed)
            }
            25 -> {
                val it = arg as sk.o2.radost.settings.ui.OtherViewModel.State
                it.copy(event = sk.o2.compose.stateevents.StateEvent.Triggered)
            }
            26 -> {
                val it = arg as kotlin.jvm.functions.Function1<String, Unit>
                // Calls the passed callback with the literal tariff; index 27 does exactly the
                // same.
                it.invoke("tariff")
            }
            27 -> {
                val it = arg as kotlin.jvm.functions.Function1<String, Unit>
                it.invoke("tariff")
            }
            28 -> {
                val it = arg as sk.o2.radost.ui.easteregg.contact.EasterEggContactViewModel.State
                // Flips the agreement flag on each call, so false becomes true and true becomes
                // false.
                it.copy(isAgreementAccepted = !it.isAgreementAccepted)
            }
            else -> {
                // Any index outside 0 to 28, negatives included, falls through to here and sets
                // isProcessing to true.
                val it = arg as sk.o2.radost.ui.easteregg.contact.EasterEggContactViewModel.State
                it.copy(isProcessing = true)
            }
        }
    }
}
