/*
 * Holds a logged event's name and optional params while it is queued.
 */
package sk.o2.analytics.dorsalin.tracker

import sk.o2.analytics.Analytics

internal data class Event(val name: String, val params: Analytics.Params?)
