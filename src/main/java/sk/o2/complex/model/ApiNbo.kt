/*
 * One entry of the complex's nbos list, with its texts, colours, image, accept action, answers and
 * priority. Only id, text and priority have to be present.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiNbo(
    val id: String,
    val backgroundColour: String?,
    val backgroundImageURL: String?,
    val label: String?,
    val header: String?,
    val subHeader: String?,
    val content: String?,
    val text: String,
    val offerRestrictedPeriod: Long?,
    val operation: String?,
    val actionAcceptURL: String?,
    val actionDetailLabel: String?,
    val nboStory: String?,
    val answers: List<ApiNboAnswer>?,
    val priority: Long,
    val display: String?,
)
