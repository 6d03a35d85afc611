package com.dynatrace.agent.events.enrichment

import org.json.JSONObject

/**
 * Holds a modifiable copy of the data of [enrichedJsonContainer]
 * together with the sanitizers applied to its attributes.
 *
 * @param enrichedJsonContainer the enriched json payload container
 */
internal class ModifiedJsonMerger(enrichedJsonContainer: EnrichedJsonContainer) {
    val json: JSONObject = enrichedJsonContainer.jsonObject
    /**
     * toMutableList builds a new list, so edits here leave the container's list unchanged.
     */
    val attributes: MutableList<JsonAttribute> = enrichedJsonContainer.attributes.toMutableList()
    val sanitizedAttributes: MutableList<JsonAttribute> = mutableListOf()
    private var mergeCount = 0
    private val sanitizers = arrayOf(
        characteristicsSanitizer,
        eventSanitizer,
        ExcludedKeysSanitizer("start_time", "duration", "end_time"),
        sessionSanitizer,
        visibilitySanitizer,
    )

    /**
     * The same order as sanitizers with requestSanitizer first; sanitize applies them in array
     * order.
     */
    private val allSanitizers = arrayOf(requestSanitizer) + sanitizers
}
