package sk.o2.analytics.dorsalin.tracker

import sk.o2.analytics.Analytics

/**
 * Private, so only this file builds events. Params may be null when an event carries none.
 */
private data class DorsalinEvent(
    val eventName: String,
    val params: Analytics.Params?
)
