/*
 * Keeps a short-lived list of in-app notices and shows each one for ten seconds. submit appends a
 * notice with a new id, then starts a coroutine that removes that id after the delay. Once setup
 * runs, a successful activate, deactivate or option-change signal from the services manager
 * submits one fixed service-change notice. Readers watch the list through notifications, while
 * only this class writes to it.
 */
package sk.o2.radost.user

import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import dev.zacsweers.metro.binding
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import sk.o2.base.Success
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.radost.R
import sk.o2.scoped.BaseScoped
import sk.o2.scoped.reduce
import sk.o2.services.ServicesManager
import sk.o2.base.di.SubscriberScope
import sk.o2.scoped.Scoped
import sk.o2.text.Texts

/**
 * One instance per subscriber scope, also bound into that scope's set of Scoped objects.
 */
@Inject
@SingleIn(SubscriberScope::class)
@ContributesIntoSet(SubscriberScope::class, binding = binding<Scoped>())
class InAppNotificationsStore(
    dispatcherProvider: DispatcherProvider,
    private val servicesManager: ServicesManager,
) : BaseScoped(dispatcherProvider.dispatcher()) {
    private val state = MutableStateFlow<List<InAppNotification>>(emptyList())

    /** The notices shown now (the dashboard's info cards). */
    val notifications: StateFlow<List<InAppNotification>> get() = state
    /**
     * Ids start at 0, and getAndIncrement gives every submit a distinct id even when called from
     * several threads.
     */
    private val idCounter = AtomicLong(0)

    override fun setup() {
        // Any one of the three signals being Success is enough, and a single emission submits at
        // most one notice.
        scope.launch {
            // Skip the current state and react only to later changes
            servicesManager.state.drop(1).collect { serviceState ->
                if (
                    serviceState.activateServiceSignal is Success ||
                    serviceState.deactivateServiceSignal is Success ||
                    serviceState.changeServiceOptionSignal is Success
                ) submit(
                    // String resource ids of the title and subtitle
                    Request(
                        R.string.in_app_notification_service_change_title,
                        R.string.in_app_notification_service_change_subtitle
                    )
                )
            }
        }
    }

    fun submit(request: Request) {
        val notification =
            InAppNotification(
                id = idCounter.getAndIncrement(),
                title = request.title,
                subtitle = request.subtitle
            )
        state.reduce { it + notification }
        // Each notice gets its own removal timer. For example, ids 0 and 1 submitted a second
        // apart disappear a second apart.
        scope.launch {
            // 10000 ms is ten seconds. Removal filters by id rather than by text, so two notices
            // with equal text leave separately, and a notice that is already gone makes the filter
            // a no-op.
            delay(10000L)
            state.reduce { notifications -> notifications.filter { it.id != notification.id } }
        }
    }

    data class Request(val title: String, val subtitle: String) {
        /**
         * Resolves both string resource ids through Texts at construction, so a Request carries
         * final text rather than ids.
         */
        constructor(title: Int, subtitle: Int) : this(Texts.getText(title), Texts.getText(subtitle))
    }
}
