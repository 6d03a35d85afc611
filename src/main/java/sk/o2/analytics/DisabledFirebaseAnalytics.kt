/*
 * Implements FirebaseAnalytics with every method a no-op, so it can stand wherever collection
 * should do nothing.
 */
package sk.o2.analytics

import android.os.Bundle

class DisabledFirebaseAnalytics : FirebaseAnalytics {

    override fun setStringUserProperty(key: String?, value: String?) = Unit

    override fun setAnalyticsCollectionEnabled(enabled: Boolean) = Unit

    override fun setConsentEnabled(enabled: Boolean) = Unit

    override fun logEvent(name: String?, params: Bundle?) = Unit

    override fun setAdUserDataEnabled(enabled: Boolean) = Unit
}
