/*
 * One parameter of a service: key, value, type, display name, validation type and flags, all of
 * them optional.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiServiceParameter(
    val key: String?,
    val value: String?,
    val type: String?,
    val displayName: String?,
    val validationType: String?,
    val isMandatory: Boolean?,
    val isChangeable: Boolean?,
    val isVisable: Boolean?,
)
