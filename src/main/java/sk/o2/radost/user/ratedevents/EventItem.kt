/*
 * A priced, timestamped list row with optional title and subtitle highlights; ItemsMapper rewrites
 * hasDivider for each day.
 */
package sk.o2.radost.user.ratedevents

public data class EventItem(
    public val id: String,
    public val price: Double,
    val timestamp: Long,
    val title: String,
    val subtitle: String?,
    val titleHighlight: Highlight?,
    val subtitleHighlight: Highlight?,
    public val hasDivider: Boolean,
) : Item()
