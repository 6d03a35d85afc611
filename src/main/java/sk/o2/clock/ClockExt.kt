/*
 * Reads the clock's current instant and returns it as milliseconds since the Unix epoch.
 */
package sk.o2.clock

import kotlin.time.Clock

public fun Clock.toEpochMillis(): Long = now().toEpochMilliseconds()
