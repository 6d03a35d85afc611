package sk.o2.quasavel.ui.list

import java.time.LocalDate

import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance

import sk.o2.analytics.Analytics
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.quasavel.QuasaVel
import sk.o2.quasavel.ui.CallBlockRoleRequester
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.formatter.toLocalDateTime
import sk.o2.radost.user.quasavel.list.QuasaVelController
import sk.o2.radost.user.quasavel.list.QuasaVelActionClickListener
import sk.o2.timestamp.zoneId

class QuasaVelViewModel(
    state: State,
    dispatcherProvider: DispatcherProviderImpl,
    val quasaVel: QuasaVel,
    val callBlockRoleRequester: CallBlockRoleRequester,
    val controller: QuasaVelController,
    val analytics: Analytics,
) : BaseViewModel<QuasaVelViewModel.State>(state, dispatcherProvider) {

    data class State(
        val callBlockState: QuasaVel.State?,
        val items: List<Item>?
    )

    override fun setup() {
        scope.launch {
            quasaVel.state
                .filterIsInstance<QuasaVel.State.Ineligible>()
                .collect {
                    yield()
                    // Leave the screen once call blocking is not available
                    controller.router.popController(controller)
                }
        }

        /**
         * combine rebuilds the whole list whenever either the state or the calls change.
         */
        scope.launch {
            combine(
                quasaVel.state,
                quasaVel.blockedCalls()
            ) { callBlockState, blockedCalls ->
                // Calls are grouped under a date header whenever the day changes
                val items = mutableListOf<Item>()
                var currentDate: LocalDate? = null

                for (call in blockedCalls) {
                    val callDate = call.timestamp.toLocalDateTime().toLocalDate()
                    // A header is added only when a call's date differs from the previous call's,
                    // so calls from one day get a single header only if they are adjacent in the
                    // list.
                    if (currentDate == null || !callDate.isEqual(currentDate)) {
                        // DateItem stores midnight of the call's day in zoneId as epoch millis,
                        // so calls at 09:10 and 18:45 on one day map to the same value.
                        val epochMilli = callDate.atStartOfDay(zoneId).toInstant().toEpochMilli()
                        items += DateItem(epochMilli)
                    }
                    items += BlockedCallItem(call)
                    currentDate = callDate
                }

                // With no blocked calls, items is an empty list rather than null.
                State(callBlockState, items)
            }.collect { newState ->
                reduce { newState }
            }
        }
    }

    /** The info sheet about the blocker. */
    fun onPrimaryActionClick() = QuasaVelActionClickListener(controller, 0).onClick(null)

    /** Confirms turning the blocker on, then asks for the role. */
    fun onAllowQuasaVelClick() = QuasaVelActionClickListener(controller, 1).onClick(null)

    /** Confirms turning the blocker off. */
    fun onManageRoleClick() = QuasaVelActionClickListener(controller, 2).onClick(null)
}
