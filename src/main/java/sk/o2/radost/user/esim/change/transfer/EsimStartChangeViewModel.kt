/*
 * Runs the start of an eSIM change: it holds a small State, exposes the actions the screen binds
 * to, and does all navigation through the controller's router. setup copies the hasEsimAlready
 * flag into state. startInstall sets isProcessing, calls repository.startChangeToEsim through
 * resultOf, and on success pushes the email confirmation controller with a fade. On failure it
 * maps each known EsimChangeException subtype to its own tagged dialog and falls back to a generic
 * error dialog for anything else. isProcessing is cleared after either outcome.
 */
package sk.o2.radost.user.esim.change.transfer

import kotlinx.coroutines.launch
import sk.o2.base.NotOk
import sk.o2.base.Ok
import sk.o2.base.ext.resultOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.EsimChangeRepository
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.esim.EsimChangeException
import sk.o2.radost.onboarding.esim.manualinstallation.done.DoneErrorDialogFactory
import sk.o2.radost.user.esim.change.emailconfirmation.EsimEmailConfirmationController

/**
 * The hasEsim value in initialState is replaced by hasEsimAlready in setup, so only hasEsimAlready
 * decides it.
 */
class EsimStartChangeViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProviderImpl,
    val hasEsimAlready: Boolean,
    val repository: EsimChangeRepository,
    val controller: EsimStartChangeController
) : BaseViewModel<EsimStartChangeViewModel.State>(initialState, dispatcherProvider) {

    /**
     * Copies hasEsimAlready into state so the screen picks the matching title and shows or hides
     * the body text.
     */
    override fun setup() {
        // reduce goes through BaseViewModel's state, so the screen's collectAsState sees the new
        // hasEsim value.
        reduce { it.copy(hasEsim = hasEsimAlready) }
    }

    /**
     * hasEsim chooses the screen's text, and isProcessing is true only while the startInstall
     * coroutine is between its two reduce calls.
     */
    data class State(
        val hasEsim: Boolean,
        val isProcessing: Boolean
    )

    fun popController() {
        /**
         * Removes this screen's own controller from the router, which returns to whatever lies
         * beneath it.
         */
        controller.router.popController(controller)
    }

    fun showEsimInfo() {
        // Opens the dialog built by EsimStartChangeDialogFactory for this controller, under the
        // tag esim_info.
        controller.router.pushDialogOnce(
            tag = "esim_info",
            factory = EsimStartChangeDialogFactory(controller, 0)
        )
    }

    fun startInstall() {
        // Ignore repeated clicks while a request is running
        if (state.value.isProcessing) return
        scope.launch {
            reduce { it.copy(isProcessing = true) }
            // resultOf wraps the suspend call, so a thrown failure arrives here as NotOk with its
            // throwable rather than escaping the coroutine.
            when (val res = resultOf { repository.startChangeToEsim() }) {
                is Ok<*> -> controller.router.pushController(fadeTransaction(EsimEmailConfirmationController()))
                is NotOk -> {
                    // Each known exception subtype gets its own dialog tag and factory argument,
                    // and any other throwable falls through to else.
                    when (val e = res.throwable) {
                        is EsimChangeException.EsimNotEligible -> controller.router.pushDialogOnce(
                            tag = "esim_not_eligible",
                            factory = EsimStartChangeDialogFactory(controller, 3)
                        )

                        is EsimChangeException.SubscriberAlreadyHasEsim -> controller.router.pushDialogOnce(
                            tag = "esim_change_subscriber_already_has_esim",
                            factory = EsimStartChangeDialogFactory(controller, 4)
                        )

                        is EsimChangeException.SubscriberNotEligibleToRequestEsim -> controller.router.pushDialogOnce(
                            tag = "esim_change_subscriber_not_eligible",
                            factory = EsimStartChangeDialogFactory(controller, 2)
                        )

                        is EsimChangeException.DayLimitReached -> controller.router.pushDialogOnce(
                            tag = "esim_change_day_limit_reached",
                            factory = EsimStartChangeDialogFactory(controller, 5)
                        )

                        is EsimChangeException.NoEmailAvailable -> controller.router.pushDialogOnce(
                            tag = "esim_change_no_email",
                            factory = EsimStartChangeDialogFactory(controller, 1)
                        )

                        else -> {
                            // The unmatched throwable itself is passed to DoneErrorDialogFactory.
                            controller.router.pushDialogOnce(
                                tag = "default_error_dialog",
                                factory = DoneErrorDialogFactory(e, 4)
                            )
                        }
                    }
                }
            }
            // This runs after both the success and failure branches, so the button accepts taps
            // again. Without it, the isProcessing guard at the top of startInstall would ignore
            // every later tap.
            reduce { it.copy(isProcessing = false) }
        }
    }
}
