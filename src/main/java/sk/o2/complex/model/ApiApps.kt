/*
 * Holds an optional list of apps read from the JSON key app.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiApps(
    val app: List<ApiApp>?
)
