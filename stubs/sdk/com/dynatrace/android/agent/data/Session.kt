// Stand-in for the Dynatrace agent's session (an outside SDK that no registry serves): only the
// members the app calls.
package com.dynatrace.android.agent.data

import com.dynatrace.android.agent.EventType

class Session {
    /**
     * The user the session is tagged with; null for an anonymous session.
     */
    @Volatile
    var userTag: String? = null

    val privacyRules = PrivacyRules()

    /**
     * Which events the user's privacy settings let the session record; all, in this stand-in.
     */
    class PrivacyRules {
        fun allows(eventType: EventType): Boolean = true
    }

    companion object {
        @Volatile
        private var current: Session? = null

        /**
         * The running session; with [create], a new one first.
         */
        @JvmStatic
        fun currentSession(create: Boolean): Session =
            synchronized(this) { current?.takeUnless { create } ?: Session().also { current = it } }
    }
}
