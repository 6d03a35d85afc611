/*
 * Backs the business-messages settings screen, keeping the subscriber's MSISDN, the current
 * notification method and the state of the last write in State. setup starts two collectors on the
 * repository's notification-method flow: one mirrors it into State together with the MSISDN, and
 * the other leaves the screen when the method becomes null or, outside MOJE_O2, becomes SMS.
 * updateMethod writes a new method through the repository and records each signal in State. On
 * success it logs an analytics event, and on failure it shows an error dialog.
 */
package sk.o2.businessmessages.ui.settings

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import sk.o2.analytics.Analytics
import sk.o2.base.EnvironmentConfig
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Signal
import sk.o2.base.Success
import sk.o2.base.ext.signalFlow
import sk.o2.base.tupleOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.businessmessages.BusinessMessagesRepository
import sk.o2.businessmessages.BusinessNotificationMethod
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.msisdn.Msisdn
import sk.o2.radost.base.ui.DefaultErrorDialogController
import sk.o2.radost.user.businessmessages.settings.BusinessMessagesSettingsController

class BusinessMessagesSettingsViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val subscriberRepository: sk.o2.radost.user.subscriber.SubscriberRepository,
    private val businessMessagesRepository: BusinessMessagesRepository,
    private val controller: BusinessMessagesSettingsNavigator,
    private val analytics: Analytics,
    private val environmentConfig: EnvironmentConfig
) : BaseViewModel<BusinessMessagesSettingsViewModel.State>(initialState, dispatcherProvider) {

    data class State(
        val msisdn: Msisdn?,
        val signal: Signal<Unit>,
        val notificationMethod: BusinessNotificationMethod?
    )

    override fun setup() {
        scope.launch {
            // combine emits only after both flows have emitted once, then again whenever either
            // changes, so State receives the MSISDN and the method as a pair.
            combine(
                subscriberRepository.subscriber.map { it?.msisdn },
                businessMessagesRepository.notificationMethod(),
                ::tupleOf
            ).collect { (msisdn, method) ->
                reduce { it.copy(msisdn = msisdn, notificationMethod = method) }
            }
        }

        scope.launch {
            // Leave the screen once no method is set, or SMS is set outside MOJE_O2
            businessMessagesRepository.notificationMethod().filter {
                if (it == null) {
                    true
                } else {
                    val project = environmentConfig.project()
                    it == BusinessNotificationMethod.SMS && project != EnvironmentConfig.Project.MOJE_O2
                }
            }.collect {
                // yield lets other pending coroutines in the scope run before the screen is left.
                yield()
                controller.navigateBack()
            }
        }
    }

    fun onBackClicked() {
        controller.navigateBack()
    }

    /** Push is the method this screen is reached with; choosing SMS switches to it. */
    fun onMethodClicked(method: BusinessNotificationMethod) {
        if (method == BusinessNotificationMethod.SMS) updateMethod(method)
    }

    /**
     * This goes through updateMethod, so it is subject to the same Loading guard.
     */
    fun activate() = updateMethod(BusinessNotificationMethod.SMS)

    fun updateMethod(businessNotificationMethod: BusinessNotificationMethod) {
        // A call is dropped while the stored signal is Loading, which stops repeated taps from
        // starting more writes during an update.
        if (state.value.signal is Loading) return

        scope.launch {
            signalFlow {
                businessMessagesRepository.setNotificationMethod(businessNotificationMethod)
            }.collect { s -> reduce { it.copy(signal = s) }
                // The signal is stored before any side effect, so the UI reflects Loading, Success
                // or Fail; other signals change nothing else.
                when (s) {
                    is Success<*> -> {
                        analytics.trackEvent(
                            name = "push_notification_preference_set"
                        ) { put("method", businessNotificationMethod.name.lowercase()) }
                    }
                    is Fail -> {
                        (controller as BusinessMessagesSettingsController).router.pushDialogOnce("error") {
                            DefaultErrorDialogController(s.throwable)
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

}
