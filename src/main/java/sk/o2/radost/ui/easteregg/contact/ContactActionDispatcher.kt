/*
 * Builds a single function object whose behaviour is fixed by caseIndex at construction. Each
 * index maps to one transformation: copying a screen state with one field changed, marking a
 * semantics node as a heading, moving the eSIM manual step, or passing a fixed string to a
 * callback. Callers must pass an argument of the type their index expects, or the cast throws
 * ClassCastException.
 */
package sk.o2.radost.ui.easteregg.contact

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import sk.o2.analytics.Analytics
import sk.o2.compose.stateevents.StateEvent
import sk.o2.radost.ui.esim.manualinstallation.EsimManualInstallationViewModel
import sk.o2.radost.ui.esim.manualinstallation.EsimManualStep
import sk.o2.radost.ui.esim.manualinstallation.laststep.EsimManualInstallationLastStepViewModel
import sk.o2.radost.user.businessmessages.list.BusinessMessagesViewModel
import sk.o2.radost.user.businessmessages.list.sampleItems
import sk.o2.radost.user.dashboard.DashboardViewModel
import sk.o2.radost.user.esim.change.emailconfirmation.EsimEmailConfirmationViewModel
import sk.o2.radost.user.esim.change.insertcode.EsimInsertCodeViewModel

// One function object shared by several screens; caseIndex selects what it does.
class ContactActionDispatcher(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        return when (caseIndex) {
            0 -> (p1 as EasterEggContactViewModel.State).copy(isProcessing = false)
            1 -> (p1 as EasterEggContactViewModel.State).copy(isProcessing = false)
            2 -> with(p1 as SemanticsPropertyReceiver) { heading() }
            3 -> (p1 as SemanticsPropertyReceiver).heading()
            4 -> (p1 as EsimManualInstallationViewModel.State).let {
                // Clamped at the first step: from ordinal 0, previous is -1, so the state stays on
                // entries[0] instead of indexing out of range.
                val previous = it.step.ordinal - 1
                it.copy(step = EsimManualStep.entries[if (previous >= 0) previous else 0])
            }
            5 -> (p1 as EsimManualInstallationViewModel.State).let {
                // Clamped at the last step: with n entries, ordinal n-1 gives next = n > last, so
                // the step stays at entries[n-1].
                val next = it.step.ordinal + 1
                val last = EsimManualStep.entries.size - 1
                it.copy(step = EsimManualStep.entries[if (next > last) last else next])
            }
            6 -> (p1 as SemanticsPropertyReceiver).heading()
            // Cases 7 and 8 ignore p1 and build a new State, so every other field takes its
            // constructor default.
            7 -> EsimManualInstallationLastStepViewModel.State(isProcessing = true)
            8 -> EsimManualInstallationLastStepViewModel.State(isProcessing = false)
            9 -> with(p1 as SemanticsPropertyReceiver) { sampleItems; heading() }
            10 -> (p1 as BusinessMessagesViewModel.State).copy(scrollToTopEvent = StateEvent.Consumed)
            11 -> (p1 as BusinessMessagesViewModel.State).copy(scrollToTopEvent = StateEvent.Triggered)
            12 -> {
                (p1 as Analytics.Params).put("method", "push")
                Unit
            }
            13 -> (p1 as DashboardViewModel.State).copy(scrollToTopEvent = StateEvent.Consumed)
            14 -> (p1 as DashboardViewModel.State).copy(scrollToTopEvent = StateEvent.Triggered)
            15 -> (p1 as SemanticsPropertyReceiver).heading()
            16 -> true
            17 -> false
            // Cases 18 to 21 return the callback's Unit result.
            18 -> (p1 as (String) -> Unit).invoke("discount")
            19 -> (p1 as (String) -> Unit).invoke("discount")
            20 -> (p1 as (String) -> Unit).invoke("discount")
            21 -> (p1 as (String) -> Unit).invoke("discount")
            22 -> (p1 as SemanticsPropertyReceiver).heading()
            23 -> (p1 as SemanticsPropertyReceiver).heading()
            24 -> (p1 as EsimEmailConfirmationViewModel.State).copy(isProcessing = true)
            25 -> (p1 as EsimEmailConfirmationViewModel.State).copy(isProcessing = false)
            26 -> (p1 as SemanticsPropertyReceiver).heading()
            // This event is cleared by setting it to null, while the other events here are marked
            // StateEvent.Consumed.
            27 -> (p1 as EsimInsertCodeViewModel.State).copy(firstInputFocusRequestEvent = null)
            28 -> (p1 as EsimInsertCodeViewModel.State).copy(inputClearedEvent = StateEvent.Consumed)
            else -> (p1 as EsimInsertCodeViewModel.State).copy(isProcessing = true)
        }
    }
}
