// Stand-in for the Dynatrace mobile agent's state and actions (an outside SDK that no registry
// serves): only the members the app calls, kept in memory.
package com.dynatrace.android.agent

import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean

object Global {
    val isAgentStarted = AtomicBoolean(false)

    @JvmField
    var isDebug = false
}

object AdkSettings {
    @JvmField
    var cookiesEnabled = true
}

enum class EventType { IDENTIFY_USER }

/**
 * What an init callback may change on a new action.
 */
interface ModifiableUserAction {
    fun reportValue(key: String, value: String)

    fun setActionName(name: String)
}

/**
 * A user action: open from creation until [leaveAction].
 */
open class DTXAction(name: String) : ModifiableUserAction {
    @Volatile
    var name: String = name
        private set

    val values: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

    @Volatile
    var isFinished = false
        private set

    override fun reportValue(key: String, value: String) {
        values[key] = value
    }

    override fun setActionName(name: String) {
        this.name = name
    }

    fun leaveAction() {
        isFinished = true
        Log.i(Dynatrace.LOGTAG, "Action '$name' $values")
    }
}

/**
 * An action the agent opens by itself, e.g. for a tap; none in this stand-in until one is set.
 */
class DTXAutoAction(name: String) : DTXAction(name) {
    companion object {
        @JvmStatic
        @Volatile
        var currentAutoAction: DTXAutoAction? = null
    }
}

/**
 * Sends what the sessions gather.
 */
object Core {
    @Volatile
    var identifiedUser: String? = null
        private set

    @JvmStatic
    fun identifyUser(session: com.dynatrace.android.agent.data.Session) {
        identifiedUser = session.userTag
    }

    /**
     * Puts the agent's cookies back into the web views' cookie store.
     */
    @JvmStatic
    fun restoreCookies() {
        Log.i(Dynatrace.LOGTAG, "Cookies restored")
    }
}
