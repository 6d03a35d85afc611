package com.dynatrace.agent

import com.dynatrace.agent.common.time.TimeProvider

/**
 * Configuration for setting up the Dynatrace RUM SDK.
 *
 * @param applicationId the id of the application
 * @param version the version of the application
 * @param timeProvider the time provider
 */
class SetupConfiguration(
    val applicationId: String,
    val version: String?,
    internal val timeProvider: TimeProvider?,
)
