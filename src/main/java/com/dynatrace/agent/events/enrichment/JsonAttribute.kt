/*
 * Immutable key/value pair holding one attribute of an enriched JSON payload.
 */
package com.dynatrace.agent.events.enrichment

internal data class JsonAttribute(val key: String, val value: Any)
