/*
 * Holds the manual eSIM wizard's state, which is the current step and the activation code. From
 * setup onward, the code is kept in sync with the repository's status stream. Step changes go
 * through reduce, while copying to the clipboard and leaving the wizard are handed to injected
 * helpers.
 */
package sk.o2.radost.ui.esim.manualinstallation

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.clipboard.AndroidClipboardHelper
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.esim.EsimManualInstallRepository

class EsimManualInstallationViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val repository: EsimManualInstallRepository,
    private val clipboardHelper: AndroidClipboardHelper,
    private val navigator: EsimManualWizardNavigator
) : BaseViewModel<EsimManualInstallationViewModel.State> (initialState, dispatcherProvider) {

    override fun setup() {
        // Collects for as long as scope lives. A null status resets the code to null rather than
        // keeping the previous value.
        scope.launch {
            repository.observeStatus()
                .map { it?.activationCode }
                .collect { activationCode -> reduce { it.copy(activationCode = activationCode) } }
        }
    }

    data class State(
        val currentPage: EsimManualStep = EsimManualStep.SETTINGS,
        val activationCode: String? = null
    )

    /** The page the pager shows; a swipe reports it here, and next/previous move it. */
    fun setStep(step: EsimManualStep) {
        reduce { it.copy(currentPage = step) }
    }

    fun next() {
        val steps = EsimManualStep.entries
        // Clamps at the last step. From the final entry, ordinal + 1 equals entries.size, which is
        // coerced back to lastIndex, so the page stays where it is.
        reduce { it.copy(currentPage = steps[(it.currentPage.ordinal + 1).coerceAtMost(steps.lastIndex)]) }
    }

    fun previous() {
        val steps = EsimManualStep.entries
        // Clamps at the first step, so previous on ordinal 0 leaves the state unchanged.
        reduce { it.copy(currentPage = steps[(it.currentPage.ordinal - 1).coerceAtLeast(0)]) }
    }

    fun copyActivationCode(activationCode: String) {
        clipboardHelper.copyText(activationCode)
    }

    fun finishWizard() = navigator.finish()

    fun goBack() = navigator.goBack()
}
