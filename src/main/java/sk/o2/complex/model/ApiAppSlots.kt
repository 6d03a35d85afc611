/*
 * Holds an optional list of app slots read from the JSON key appSlot.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiAppSlots(
    val appSlot: List<ApiAppSlot>?
)
