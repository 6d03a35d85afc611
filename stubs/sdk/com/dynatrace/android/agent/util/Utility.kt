// Stand-in for the Dynatrace agent's utilities (an outside SDK that no registry serves): only the
// member the app calls.
package com.dynatrace.android.agent.util

import android.util.Log

object Utility {
    @JvmStatic
    fun debugLog(tag: String, message: String) {
        Log.d(tag, message)
    }
}
