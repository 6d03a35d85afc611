/*
 * Runs an attribute through sanitizers in order; any sanitizer returning null drops it.
 */
package com.dynatrace.agent.events.enrichment

internal fun JsonAttribute.sanitize(vararg sanitizers: AttributeSanitizer): JsonAttribute? {
    var attribute: JsonAttribute? = this
    for (sanitizer in sanitizers) {
        // When an earlier sanitizer has returned null, the later ones are skipped and null passes
        // through to the result.
        attribute = attribute?.let { sanitizer.sanitize(it) }
    }
    return attribute
}
