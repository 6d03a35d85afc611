/*
 * Holds one audit record's parameters, creation time in epoch milliseconds, and extra form fields.
 */
package sk.o2.gdpr

public data class GdprLogEntry(
  val params: Map<out String, String?>,
  val timestamp: Long = System.currentTimeMillis(),
  val extraParams: Map<String, String> = emptyMap(),
)
