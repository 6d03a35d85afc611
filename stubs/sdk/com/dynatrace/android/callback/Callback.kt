// Stand-in for the Dynatrace agent's application callback (an outside SDK that no registry
// serves): only the member the app calls.
package com.dynatrace.android.callback

import android.app.Application
import android.util.Log
import com.dynatrace.android.agent.Dynatrace
import com.dynatrace.android.agent.Global

object Callback {

    /**
     * Called first in Application.onCreate, before any other start-up work: starts the agent.
     */
    @JvmStatic
    fun onApplicationCreate(application: Application) {
        Global.isAgentStarted.set(true)
        Log.i(Dynatrace.LOGTAG, "Agent started for ${application.packageName}")
    }

    /** Start of a click the agent instruments (the listener's onClick begins). */
    @JvmStatic
    fun onClick_ENTER(view: android.view.View) {
        Log.v(Dynatrace.LOGTAG, "click on ${view.javaClass.simpleName}")
    }

    /** End of the instrumented click. */
    @JvmStatic
    fun onClick_EXIT() {
    }
}
