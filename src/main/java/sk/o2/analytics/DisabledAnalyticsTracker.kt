/*
 * A Tracker that discards everything: each method is a no-op or returns a Params that ignores
 * puts. trackScreenView is overridden, so the default screen_view logging never runs.
 */
package sk.o2.analytics

class DisabledAnalyticsTracker : Analytics.Tracker {

    override fun register() = Unit

    override fun trackScreenView(screen: String, contentGroup: String?, params: Analytics.Params?) = Unit

    override fun setUserProperty(key: String, value: String?) = Unit

    override fun createParams(): Analytics.Params = noOpParams

    override fun clear() = Unit
    override fun logEvent(name: String, params: Analytics.Params?) = Unit

    companion object {
        /**
         * One shared instance is returned for every createParams call, since put discards its
         * input.
         */
        private val noOpParams = NoOpParams()
    }

    class NoOpParams : Analytics.Params {
        override fun put(key: String, value: String) = Unit
    }
}
