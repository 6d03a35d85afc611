/*
 * Picks one of three behaviours by kind: kinds 0 and 1 forward a string to the callback only under
 * a length cap, and any other kind returns the given State holding the Signal.
 */
package sk.o2.radost.order.barcodescanner

import sk.o2.base.Signal
import sk.o2.base.ext.sanitize

class BarcodeScannerResultCallbacks(val kind: Int, val callback: Any) : Function1<Any?, Any?> {
  override fun invoke(input: Any?): Any? = when (kind) {
    0 -> {
      val onValue = callback as (String) -> Unit
      val value = input as String
      if (value.length <= 8) {
        onValue(value)
      }
      Unit
    }
    1 -> {
      val onValue = callback as (String) -> Unit
      val value = input as String
      // The cap applies to the sanitized text, but the unsanitized value is what gets forwarded.
      if (value.sanitize().length <= 18) {
        onValue(value)
      }
      Unit
    }
    else -> {
      val signal = callback as Signal<Unit>
      val state = input as BarcodeScannerResultViewModel.State
      state.copy(signal = signal)
    }
  }
}
