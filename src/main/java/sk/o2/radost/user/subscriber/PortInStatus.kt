/*
 * Port-in state, where IN_PROGRESS is the only value defined.
 */
package sk.o2.radost.user.subscriber

enum class PortInStatus {
  IN_PROGRESS,
}
