/*
 * Shared sanitation constants: the allowed top-level key namespaces, the characteristic flag keys
 * and five shared characteristic sanitizer instances.
 */
package com.dynatrace.agent.events.enrichment

/**
 * These key roots count as known only as an exact key or as the start of a dotted path.
 */
internal val topLevelKeys: Array<String> =
    arrayOf("dt", "os", "geo", "client", "browser", "device", "performance", "time_correction")

internal val characteristicKeys: Array<String> = arrayOf(
    "characteristics.has_error",
    "characteristics.has_anr",
    "characteristics.has_crash",
    "characteristics.has_exception",
    "characteristics.has_failed_request",
    "characteristics.has_request",
    "characteristics.has_navigation",
    "characteristics.has_user_interaction",
    "characteristics.has_event_properties",
    "characteristics.has_session_properties",
    "characteristics.is_visibility_change",
    "characteristics.is_appstart",
    "characteristics.is_api_reported",
    "characteristics.is_self_monitoring",
    "characteristics.is_internal",
)

/**
 * Each instance is built with a distinct integer argument and shared by every caller.
 */
internal val characteristicsSanitizer = CharacteristicSanitizer(0)
internal val eventSanitizer = CharacteristicSanitizer(1)
internal val sessionSanitizer = CharacteristicSanitizer(2)
internal val requestSanitizer = CharacteristicSanitizer(3)
internal val visibilitySanitizer = CharacteristicSanitizer(4)

/**
 * Matches only whole segments. For example, "geo" and "geo.city" match, but "geography" does not.
 */
internal fun String.startsWithKnownPrefix() = topLevelKeys.any { this == it || startsWith("$it.") }
