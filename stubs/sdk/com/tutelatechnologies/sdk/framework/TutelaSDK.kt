// Stand-in for the network measurement SDK (an outside SDK that no registry serves): only the
// members the app calls. It keeps whether data collection runs, per process; it measures nothing.
package com.tutelatechnologies.sdk.framework

import android.content.Context

class TutelaSDK internal constructor() {
    @Volatile
    private var apiKey: String? = null

    @Volatile
    private var running = false

    /** "Running" while data collection runs, else "Not Running". */
    fun getRunningState(context: Context): String = if (running) "Running" else "Not Running"

    fun initialize(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }

    /** Starts collection; throws when [initialize] was not called first. */
    fun startDataCollection(context: Context) {
        checkNotNull(apiKey) { "TutelaSDK not initialized" }
        running = true
    }

    fun stopDataCollection(context: Context) {
        running = false
    }
}

/** The SDK's single instance. */
object TutelaSDKFactory {
    private val sdk = TutelaSDK()

    @JvmStatic
    fun getTheSDK(): TutelaSDK = sdk
}
