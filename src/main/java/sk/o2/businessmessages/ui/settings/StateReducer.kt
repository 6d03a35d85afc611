/*
 * Applies a signal to one of several screen states, picked by an integer kind. Each call casts the
 * incoming state to the type its kind expects and returns either a copy with the signal in one
 * field or a new state built from the signal. Kinds 1, 7 and 9 take the value out of a Success
 * signal instead of storing the signal itself.
 */
package sk.o2.businessmessages.ui.settings

import sk.o2.base.Signal
import sk.o2.base.Success
import sk.o2.facereco.livenesscheck.LivenessCheckPath
import sk.o2.facereco.livenesscheck.LivenessCheckViewModel
import sk.o2.payment.model.RegisterCardInfo
import sk.o2.radost.login.onboarding.BaseOnboardingLoginViewModel
import sk.o2.radost.portin.PortInDate
import sk.o2.radost.purchase.done.PurchaseDoneViewModel
import sk.o2.radost.purchase.validations.ui.PurchaseValidationsViewModel
import sk.o2.radost.settings.cardchange.ChangeCardViewModel
import sk.o2.radost.settings.portin.PortInViewModel
import sk.o2.radost.user.dashboard.dialog.OverUsageDetailsDialogViewModel
import sk.o2.radost.user.payment.PaymentTransactionsSyncer
import sk.o2.radost.user.selectsubscriber.SelectSubscriberLoaderViewModel

/** State reducers that put a signal into a screen state; [kind] selects the screen. */
class SignalStateReducer(
    val signal: Signal<*>,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Unchecked cast: because of erasure, a mismatched type argument fails only where the stored
     * value is read later.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> typedSignal(): Signal<T> = signal as Signal<T>

    override fun invoke(state: Any?): Any? {
        // A state of the wrong type for the kind throws ClassCastException at its cast.
        return when (kind) {
            0 -> (state as BusinessMessagesSettingsViewModel.State).copy(saveSignal = typedSignal())
            // Requires a Success holding a LivenessCheckPath; the previous state is only
            // type-checked and then replaced.
            1 -> {
                state as LivenessCheckViewModel.State
                LivenessCheckViewModel.State.SegmentsGenerating(
                    (signal as Success<*>).value as LivenessCheckPath
                )
            }
            2 -> {
                state as BaseOnboardingLoginViewModel.State
                BaseOnboardingLoginViewModel.State(typedSignal())
            }
            3 -> (state as PurchaseDoneViewModel.State).copy(continueSignal = typedSignal())
            // Kinds 4, 5 and 6 give the same result: a fresh state holding only the signal.
            4, 5, 6 -> {
                state as PurchaseValidationsViewModel.State
                PurchaseValidationsViewModel.State(typedSignal())
            }
            // Takes the URL from a successful RegisterCardInfo and ends loading.
            7 -> (state as ChangeCardViewModel.State).copy(
                registerCardUrl = ((signal as Success<*>).value as RegisterCardInfo).url,
                isLoading = false
            )
            8 -> (state as PortInViewModel.State).copy(submitSignal = typedSignal())
            // Stores the loaded port-in date from a Success and clears the date loading flag.
            9 -> (state as PortInViewModel.State).copy(
                isDateLoading = false,
                portInDate = (signal as Success<*>).value as PortInDate
            )
            10 -> (state as OverUsageDetailsDialogViewModel.State).copy(actionSignal = typedSignal())
            // Kinds 11 and 12 fill different signal fields of the same state type.
            11 -> (state as PaymentTransactionsSyncer.State).copy(loadMoreSignal = typedSignal())
            12 -> (state as PaymentTransactionsSyncer.State).copy(refreshSignal = typedSignal())
            else -> {
                // Any kind outside 0 to 12, negatives included, ends here.
                state as SelectSubscriberLoaderViewModel.State
                SelectSubscriberLoaderViewModel.State(typedSignal())
            }
        }
    }
}
