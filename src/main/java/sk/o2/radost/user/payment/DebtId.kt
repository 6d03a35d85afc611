/*
 * Wraps a non-empty debt id string; toString returns the raw value.
 */
package sk.o2.radost.user.payment

import sk.o2.base.Id

data class DebtId(override val value: String) : Id {
  init {
    require(value.length > 0) { "Invalid debt id '$value'" }
  }

  override fun toString(): String {
    return value
  }
}
