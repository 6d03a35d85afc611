/*
 * Runs the eSIM installation screen, whose state holds a processing flag and a progress
 * percentage. setup keeps the activator's progress flow copied into that state.
 * startEsimInstallation sets the processing flag, then runs the profile download alongside a
 * status query. On success it logs analytics and moves onboarding forward. On failure it logs the
 * error and shows a failure dialog, and either way it clears the flag.
 */
package sk.o2.radost.onboarding.esim.purchase.install

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.NotOk
import sk.o2.base.Ok
import sk.o2.base.ext.resultOf
import sk.o2.base.android.putEnum
import sk.o2.radost.ui.esim.dialog.installationfailed.EsimInstallationErrorType
import sk.o2.radost.ui.esim.dialog.installationfailed.EsimInstallationFailedDialogController
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.EsimPurchaseActivatorImpl
import sk.o2.radost.onboarding.OnboardingFlow

class EsimInstallViewModel(
    initialState: State,
    backgroundDispatcherProvider: DispatcherProviderImpl,
    private val purchaseActivator: EsimPurchaseActivatorImpl,
    private val onboardingFlow: OnboardingFlow,
    private val analytics: Analytics,
    private val controller: EsimInstallController,
) : BaseViewModel<EsimInstallViewModel.State>(initialState, backgroundDispatcherProvider) {

    /**
     * Only the progress collector in setup changes progressPercentage, and only
     * startEsimInstallation toggles isProcessing.
     */
    data class State(
        val isProcessing: Boolean,
        val progressPercentage: Int?,
    )

    override fun setup() {
        scope.launch {
            // Collection lasts as long as scope, so progress updates reach the state
            // before, during and after installation.
            purchaseActivator.progress.collect { progress ->
                reduce { it.copy(progressPercentage = progress) }
            }
        }
    }

    fun startEsimInstallation() {
        scope.launch {
            reduce { it.copy(isProcessing = true) }

            // coroutineScope returns only after the launched download has also finished. An
            // exception from either child cancels the other and is rethrown out of coroutineScope,
            // so resultOf sees one outcome for both calls.
            val result = resultOf {
                coroutineScope {
                    // Download runs alongside the status check within the same scope
                    launch {
                        purchaseActivator.downloadProfile()
                    }
                    purchaseActivator.getProfileStatus()
                }
            }
            when (result) {
                is Ok<*> -> {
                    analytics.trackEvent("esim_installation") {
                        put("status", "success")
                    }
                    onboardingFlow.esimInstallation()
                }
                is NotOk -> {
                    analytics.trackEvent("esim_installation") {
                        put("status", "failure")
                        // The error field holds the NotOk value's string form.
                        put("error", result.toString())
                    }

                    // The dialog is built with the automatic-install-failed error type, and its
                    // target controller is set to this screen's controller.
                    controller.router.pushDialogOnce(
                        tag = "e_sim_installation_failed",
                        factory = {
                            EsimInstallationFailedDialogController(
                                android.os.Bundle().apply { putEnum("arg.error_type", EsimInstallationErrorType.AUTOMATIC_INSTALL_FAILED) }
                            ).apply {
                                setTargetController(controller)
                            }
                        }
                    )
                }
            }

            // Both branches reach this line, so the flag is cleared after success and after
            // failure.
            reduce { it.copy(isProcessing = false) }
        }
    }
}
