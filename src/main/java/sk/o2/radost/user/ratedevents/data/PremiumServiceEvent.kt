/*
 * A rated premium service charge with a title and an optional description.
 */
package sk.o2.radost.user.ratedevents.data

data class PremiumServiceEvent(
    val id: String,
    override val price: Double,
    override val timestamp: Long,
    val title: String,
    val description: String?,
) : RatedEvent()
