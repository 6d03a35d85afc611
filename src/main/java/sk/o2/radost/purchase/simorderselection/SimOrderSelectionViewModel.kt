/*
 * Backs the SIM order selection screen by mirroring the onboarding flow's shipping address into
 * its own state and turning each user choice into an onboarding flow step or an error dialog. The
 * collector started in setup keeps State.shippingAddress current, and deliverSimClicked decides
 * from that stored value. Each action runs in its own coroutine on the view model scope.
 */
package sk.o2.radost.purchase.simorderselection

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.esim.EsimSdkUnsupportedException
import sk.o2.radost.EsimPurchaseActivatorImpl
import sk.o2.radost.base.ui.DefaultErrorDialogController
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.retailSimSelected
import sk.o2.radost.onboarding.simOrderSelectionBackClicked
import sk.o2.text.Texts

class SimOrderSelectionViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val onboardingFlow: OnboardingFlow,
    private val esimPurchaseActivator: EsimPurchaseActivatorImpl,
    internal val analytics: Analytics,
    internal val simOrderSelectionController: SimOrderSelectionController,
) : BaseViewModel<SimOrderSelectionViewModel.State>(initialState, dispatcherProvider) {
    data class State(
        val shippingAddress: OnboardingFlow.State.ShippingAddress?,
    )

    override fun setup() {
        scope.launch {
            // Mapping to the address and dropping repeats means reduce runs only when the address
            // itself changes, not on every onboarding state update; a null flow state yields a
            // null address.
            onboardingFlow.state
                .map { it?.shippingAddress }
                .distinctUntilChanged()
                .collect { address -> reduce { it.copy(shippingAddress = address) } }
        }
    }

    fun backClickedWhenRoot() {
        scope.launch {
            onboardingFlow.simOrderSelectionBackClicked()
        }
    }

    fun changeAddress() {
        scope.launch {
            onboardingFlow.editShippingAddress()
        }
    }

    fun deliverSimClicked() {
        scope.launch {
            // Tracked on every click before the address check, so clicks that end in address
            // editing or the error dialog are counted too.
            analytics.trackEvent("order_send_sim") {
                putCrmBopMobileJourneyId()
            }
            val shippingAddress = state.value.shippingAddress
            // For example, a null address opens address editing, country "CZ" shows the incorrect
            // process dialog, and "SK" continues the delivery.
            when {
                shippingAddress == null -> {
                    onboardingFlow.editShippingAddress()
                }
                // The comparison is exact and case-sensitive, so only the value "SK" proceeds.
                shippingAddress.country != "SK" -> {
                    simOrderSelectionController.router.pushDialogOnce("esim_manual_install_incorrect_process_state") {
                        DefaultErrorDialogController(
                            title = Texts.getText(R.string.esim_incorrect_process),
                            message = Texts.getText(R.string.esim_incorrect_process_description),
                        )
                    }
                }
                else -> {
                    onboardingFlow.deliverSimSelectedWithAddressConfirmed()
                }
            }
        }
    }

    fun eSimClicked() {
        scope.launch {
            // Any exception while creating the manager or checking support counts as not eligible,
            // so the user sees the not-eligible dialog instead of the coroutine failing.
            val eligible = try {
                val manager = esimPurchaseActivator.esimManagerFactory.create()
                manager.isSupported()
            } catch (e: EsimSdkUnsupportedException) {
                false
            } catch (e: Exception) {
                false
            }
            // Sent before branching, so both eligible and not eligible outcomes are recorded.
            analytics.trackEvent("esim_eligibility") {
                putIsEsimEligible(eligible)
                putCrmBopMobileJourneyId()
            }
            if (eligible) {
                onboardingFlow.esimSelected()
            } else {
                simOrderSelectionController.router.pushDialogOnce("esim_not_eligible") {
                    DefaultErrorDialogController(
                        title = Texts.getText(R.string.esim_not_eligible),
                        message = Texts.getText(R.string.esim_not_eligible_description),
                    )
                }
            }
        }
    }

    fun retailSimClicked() {
        scope.launch {
            onboardingFlow.retailSimSelected()
        }
    }
}
