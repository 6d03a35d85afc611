// Stand-in for the Dynatrace mobile agent (an outside SDK that no registry serves): only the
// members the app calls. It keeps actions, events and the user tag in memory and writes what it
// is given to the Android log.
package com.dynatrace.android.agent

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

object Dynatrace {
    const val LOGTAG = "Dynatrace"

    private val initCallbacks = CopyOnWriteArrayList<(ModifiableUserAction) -> Unit>()

    /**
     * True once the agent is started (see com.dynatrace.android.callback.Callback).
     */
    @JvmStatic
    fun isStarted(): Boolean = Global.isAgentStarted.get()

    /**
     * Each callback may rename and extend every action created from now on.
     */
    @JvmStatic
    fun addInitCallback(callback: (ModifiableUserAction) -> Unit) {
        initCallbacks += callback
    }

    @JvmStatic
    fun enterAction(actionName: String): DTXAction {
        val action = DTXAction(actionName)
        initCallbacks.forEach { it(action) }
        return action
    }

    /** Lets the agent follow the pages of a web view (RegisterCardGatewayController); logged only. */
    @JvmStatic
    fun instrumentWebView(webView: android.webkit.WebView) {
        Log.i(LOGTAG, "Instrumented web view $webView")
    }

    @JvmStatic
    fun sendEvent(eventType: String, attributes: JSONObject) {
        Log.i(LOGTAG, "Event $eventType $attributes")
    }

    @JvmStatic
    fun reportError(errorName: String, errorCode: Int) {
        Log.w(LOGTAG, "$errorName (code $errorCode)")
    }

    @JvmStatic
    fun reportError(errorName: String, throwable: Throwable) {
        Log.w(LOGTAG, errorName, throwable)
    }
}
