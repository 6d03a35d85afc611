/*
 * Orders keys so that "start_time" and "duration" sort before every other non-null key.
 */
package com.dynatrace.agent.events.enrichment

internal class TrimFieldsComparator : Comparator<String?> {
    override fun compare(o1: String?, o2: String?): Int {
        val s1: String? = when (o1) {
            "start_time", "duration" -> ""
            else -> o1
        }

        val s2: String? = when (o2) {
            "start_time", "duration" -> ""
            else -> o2
        }
        // Null sorts first, so ["b", "duration", "a"] becomes ["duration", "a", "b"].
        return compareValues(s1, s2)
    }
}
