/*
 * Shows the port-in prompt: setup() mirrors the subscriber and approvals into State, and
 * onNextClicked() reads State to choose the next screen.
 */
package sk.o2.radost.settings.portin

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import sk.o2.approvals.Approver
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.msisdn.Msisdn
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.base.ui.toTransaction
import sk.o2.radost.user.subscriber.SubscriberRepository

class PortInPromptViewModel(
    state: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val subscriberRepository: SubscriberRepository,
    private val approver: Approver,
    private val controller: PortInPromptController
) : BaseViewModel<PortInPromptViewModel.State>(state, dispatcherProvider) {
    /**
     * Property order matters because onNextClicked() destructures State by position and takes the
     * third component as hasMarketingApproval.
     */
    data class State(
        val username: String?,
        val msisdn: Msisdn?,
        val hasMarketingApproval: Boolean
    )

    override fun setup() {
        scope.launch {
            // This re-runs whenever either flow emits, once both have emitted at least once; "Jana
            // Novakova" yields username "Jana", and an empty approvals list yields false.
            combine(
                subscriberRepository.subscriber,
                approver.approvalsFlow(),
                ::Pair
            ).collect { (subscriber, approvals) ->
                reduce { state ->
                    state.copy(
                        username = subscriber?.name?.substringBefore(' '),
                        msisdn = subscriber?.msisdn,
                        hasMarketingApproval = approvals.any { it.isApproved }
                    )
                }
            }
        }
    }

    /**
     * Without marketing approval the approval screen comes first; otherwise a true isPortInToO2
     * pushes the port-in flow, and false replaces the back stack with the main screen.
     */
    fun onNextClicked(isPortInToO2: Boolean) {
        val (_, _, hasMarketingApproval) = state.value
        if (!hasMarketingApproval) {
            // The flag is set locally so the next click skips the approval step, until setup()
            // collects a new approvals emission.
            reduce { state ->
                state.copy(hasMarketingApproval = true)
            }
            controller.router.pushController(
                controller.controllerRegistry.provideMarketingApprovalController(isPortInToO2).toTransaction()
            )
        } else if (isPortInToO2) {
            controller.router.pushController(
                PortInController().toTransaction()
            )
        } else {
            controller.router.setRoot(
                controller
                    .controllerRegistry
                    .provideMainController()
                    .toTransaction()
            )
        }
    }
}
