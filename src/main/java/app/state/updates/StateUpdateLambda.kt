/*
 * Applies one of many small updates chosen by kind, using the argument fixed at construction. For
 * screen state objects it returns a new state with the argument placed in one field. For analytics
 * params and Dynatrace actions it writes the argument under a fixed key. For semantics receivers
 * it sets properties. In these last three cases it returns Unit. Each branch casts its input
 * without a check, so an input whose type does not match the kind throws ClassCastException. No
 * state changes between calls.
 */
package app.state.updates

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertiesAndroid
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.h
import androidx.compose.ui.semantics.i
import com.dynatrace.agent.events.enrichment.sanitation.a
import kotlin.collections.Q
import kotlin.text.U
import sk.o2.analytics.Analytics
import sk.o2.dynatrace.DynatraceAction
import sk.o2.dynatrace.DynatraceModifiableUserAction
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.esim.manualinstallation.done.EsimManualInstallationDoneViewModel
import sk.o2.radost.onboarding.exit.OnboardingConnectViewModel
import sk.o2.radost.settings.tarifftermination.reason.TerminationReasonViewModel
import sk.o2.radost.user.esim.change.done.EsimChangeDoneViewModel
import sk.o2.radost.user.esim.change.insertcode.EsimInsertCodeViewModel
import sk.o2.radost.user.ratedevents.RatedEventsViewModel
import sk.o2.radost.user.roaming.search.RoamingSearchViewModel

/**
 * Shared one-argument callback; [kind] selects which update is applied with [argument].
 * The trailing number passed to the `copy` helpers is the mask of parameters left at their defaults.
 */
class StateUpdateLambda(
    @JvmField val argument: String?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * The field is read once into a local here; only kind 15 reads this.argument again, which
     * holds the same value.
     */
    override fun invoke(o: Any?): Any? {
        val argument = this.argument
        when (kind) {
            0 -> {
                val value = o as String?
                val sanitationRegex = a
                // The non-null assertion throws NullPointerException when the input is null.
                return value!!.U(argument, false)
            }
            1 -> {
                val params = o as Analytics.Params
                // A null argument is stored as is, unlike kind 11, which turns null into an empty
                // string.
                params.put("method", argument)
                return Unit
            }
            2 -> {
                val receiver = o as SemanticsPropertyReceiver
                // Two properties are set on each call; the second is always true, whatever the
                // argument.
                receiver.set(SemanticsProperties.y, argument)
                receiver.set(SemanticsPropertiesAndroid.a, true)
                return Unit
            }
            3 -> {
                val action: DynatraceAction = o as DynatraceModifiableUserAction
                action.putValue("deeplink", argument)
                return Unit
            }
            4 -> {
                val state = o as OnboardingFlow.State
                val items = state.items
                // A null items list is replaced by an empty list before it is combined with the
                // argument, so the result is never built from null items.
                return OnboardingFlow.State.copy(state, null, null, null, null, null, null, null, null,
                    Q(argument, items ?: emptyList()), null, null, null, null,
                    null, null, null, null, null, null, 2147352575)
            }
            5 -> {
                val state = o as OnboardingFlow.State
                val items = state.items
                // Every element equal to the argument is dropped, duplicates included; when items
                // is null, remaining stays null and that null goes to copy.
                val remaining = items?.filter { it != argument }
                return OnboardingFlow.State.copy(state, null, null, null, null, null, null, null, null, remaining, null,
                    null, null, null, null, null, null, null, null, null, 2147352575)
            }
            // Sets the SIM type and the purchase type in one copy, so its mask differs from kinds
            // 4 and 5.
            6 -> return OnboardingFlow.State.copy(o as OnboardingFlow.State, null, null, null, null, null, null, null, null,
                null, null, null, OnboardingFlow.State.SimType.Sim(argument, null), null, null,
                OnboardingFlow.State.PurchaseType.RETAIL_SIM, null, null, null, null, 2109734783)
            7 -> {
                val state = o as EsimManualInstallationDoneViewModel.State
                val flag = state.flag
                // Builds a fresh State instead of copying it, keeping only flag from the old one.
                return EsimManualInstallationDoneViewModel.State(argument, flag)
            }
            8 -> {
                val state = o as OnboardingConnectViewModel.State
                return OnboardingConnectViewModel.State.copy(state, argument, false, null, 27)
            }
            9 -> {
                val params = o as Analytics.Params
                params.put("old_tarif", "trial")
                // The old tariff is always the fixed value "trial"; only the new tariff comes from
                // the argument.
                params.put("new_tarif", argument)
                return Unit
            }
            10 -> {
                val state = o as TerminationReasonViewModel.State
                return TerminationReasonViewModel.State.copy(state, null, argument, 3)
            }
            // A null argument becomes an empty string.
            11 -> {
                (o as Analytics.Params).put("content_name", argument ?: "")
                return Unit
            }
            12 -> {
                // This cast only checks the type; the old state is otherwise ignored and the new
                // one holds only the argument.
                o as EsimChangeDoneViewModel.State
                return EsimChangeDoneViewModel.State(argument)
            }
            13 -> {
                val state = o as EsimInsertCodeViewModel.State
                // A null argument becomes an empty string, and false is passed for the first
                // field.
                return EsimInsertCodeViewModel.State.copy(state, false, argument ?: "", null, null, null, 61)
            }
            14 -> {
                // Same update as kind 7, but for a State class of the same name in another
                // package.
                val state = o as sk.o2.radost.user.esim.manualinstallation.done.EsimManualInstallationDoneViewModel.State
                val flag = state.flag
                return sk.o2.radost.user.esim.manualinstallation.done.EsimManualInstallationDoneViewModel.State(argument,
                    flag)
            }
            15 -> {
                val state = o as RatedEventsViewModel.State
                return RatedEventsViewModel.State.copy(state, null, null, this.argument, null, 11)
            }
            16 -> {
                val state = o as RoamingSearchViewModel.State
                return RoamingSearchViewModel.State.copy(state, argument, null, null, 6)
            }
            else -> {
                // Every kind outside 0 to 16, negatives included, lands here.
                val receiver = o as SemanticsPropertyReceiver
                receiver.h(argument)
                receiver.i(0)
                return Unit
            }
        }
    }
}
