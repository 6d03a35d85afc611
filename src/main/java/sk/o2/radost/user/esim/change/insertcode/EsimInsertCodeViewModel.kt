/*
 * Holds the state for the eSIM code-entry screen. setup keeps the email in step with the
 * subscriber repository. verifyCode sends the entered code for PIN checking and then opens the
 * install screen or shows a mapped error. Every change goes through reduce.
 */
package sk.o2.radost.user.esim.change.insertcode

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.base.NotOk
import sk.o2.base.Ok
import sk.o2.base.ext.resultOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.compose.stateevents.StateEvent
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.EsimChangeRepository
import sk.o2.radost.R
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.esim.EsimChangeException
import sk.o2.radost.user.esim.change.install.EsimChangeInstallController
import sk.o2.radost.user.subscriber.SubscriberRepository

/**
 * Four empty slots, each holding null until a character is entered.
 */
val emptySimInput = listOf<Char?>(null, null, null, null)

class EsimInsertCodeViewModel(
    state: EsimInsertCodeViewModel.State,
    dispatcherProvider: DispatcherProviderImpl,
    val subscriberRepository: SubscriberRepository,
    val esimChangeRepository: EsimChangeRepository,
    val controller: EsimInsertCodeController,
) : BaseViewModel<EsimInsertCodeViewModel.State>(state, dispatcherProvider) {
    override fun setup() {
        scope.launch {
            subscriberRepository.subscriber
                .map { it?.email }
                .collect { email -> reduce { it.copy(email = email.orEmpty()) } }
        }
    }

    fun verifyCode(state: State) {
        scope.launch {
            reduce { it.copy(isProcessing = true) }
            // Reads the code from the passed state rather than the current one, so input changed
            // after the call is not sent.
            val input = state.simInput.joinToString("")
            when (val result = resultOf { esimChangeRepository.verifyPin(input) }) {
                is Ok<*> -> controller.router.pushController(fadeTransaction(EsimChangeInstallController()))
                is NotOk -> {
                    // Gives each known eSIM change failure its own message, and any other error
                    // falls back to the generic try-later text.
                    val messageId = when (result.throwable) {
                        is EsimChangeException.PinInvalid -> R.string.esim_change_input_code_error_invalid
                        is EsimChangeException.TooManyRetries -> R.string.esim_change_input_code_error_too_many_tries
                        is EsimChangeException.IncorrectProcessState -> R.string.esim_change_input_code_error_insert_code_process
                        else -> R.string.esim_generic_error_try_later
                    }
                    // Resources are nullable on the controller, and without them the message is
                    // set to null.
                    reduce { it.copy(pinValidationMessage = controller.resources?.getString(messageId)) }
                }
            }
            // Runs after both branches, including after the install screen is pushed, so
            // processing is cleared in either outcome.
            reduce { it.copy(isProcessing = false) }
        }
    }

    data class State(
        val isProcessing: Boolean,
        val email: String,
        val simInput: List<Char?>,
        val pinValidationMessage: String?,
        val inputClearedEvent: StateEvent,
        val firstInputFocusRequestEvent: StateEvent,
    ) {
        /**
         * True only when every slot holds a character.
         */
        val isSimInputComplete = simInput.all { it != null }

    }
}
