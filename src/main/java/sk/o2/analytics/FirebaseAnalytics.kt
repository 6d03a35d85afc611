/*
 * Analytics contract covering user properties, collection and consent toggles, and events carried
 * in a Bundle.
 */
package sk.o2.analytics

import android.os.Bundle

interface FirebaseAnalytics {
    fun setStringUserProperty(key: String?, value: String?)
    fun setAnalyticsCollectionEnabled(enabled: Boolean)
    fun setConsentEnabled(enabled: Boolean)
    fun logEvent(name: String?, params: Bundle?)
    fun setAdUserDataEnabled(enabled: Boolean)
}
