package sk.o2.analytics.dynatrace

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.dynatrace.Dynatrace
import sk.o2.install.InstallIdProvider
import sk.o2.scoped.BaseScoped
import sk.o2.subscriber.SubscriberDao
import sk.o2.sync.AppVisibilityManager

/**
 * Sends the app's analytics to the Dynatrace agent: each event (screen views too) as an agent event
 * with its params and the user properties set so far. The agent's user is the selected subscriber
 * while one is logged in, else the installation; the agent's cookies are restored each time the app
 * comes to the foreground.
 */
class DynatraceAnalyticsTracker(
    dispatcherProvider: DispatcherProvider,
    private val dynatrace: Dynatrace,
    private val subscriberDao: SubscriberDao,
    private val installIdProvider: InstallIdProvider,
    private val appVisibilityManager: AppVisibilityManager,
) : BaseScoped(dispatcherProvider.io), Analytics.Tracker {

    private val userProperties = ConcurrentHashMap<String, String>()

    override fun setup() {
        scope.launch {
            subscriberDao.observeSelected()
                .map { it?.id?.value ?: installIdProvider.get() }
                .distinctUntilChanged()
                .collect { dynatrace.identifyUser(it) }
        }
        scope.launch {
            appVisibilityManager.visibility().filter { it }.collect { dynatrace.restoreCookies() }
        }
    }

    override fun setUserProperty(key: String, value: String?) {
        if (value == null) userProperties.remove(key) else userProperties[key] = value
    }

    override fun logEvent(name: String, params: Analytics.Params?) {
        dynatrace.sendEvent(name, userProperties + ((params as? Params)?.values ?: emptyMap()))
    }

    override fun createParams(): Analytics.Params = Params()

    private class Params : Analytics.Params {
        val values = LinkedHashMap<String, String>()

        override fun put(key: String, value: String) {
            values[key] = value
        }
    }
}
