package sk.o2.radost.portin

/**
 * @param timestamp port-in date in epoch milliseconds, or null
 */
data class PortInDate(
  val timestamp: Long?,
  val virtual: Boolean,
)
