package sk.o2.radost.purchase.start

import sk.o2.base.Signal
import sk.o2.url.Url

// kind 0 sets the signal of a contact data state, any other value the url of a lets-go state.
class SignalUrlStateUpdate(private val kind: Int, private val value: Any?) : (Any) -> Any {
  override fun invoke(old: Any): Any {
    // The casts throw if kind does not match the state passed in, for example kind 0 with a
    // lets-go state, and a null value clears the field.
    return when (kind) {
      0 -> (old as ContactDataViewModel.State).copy(signal = value as Signal<String>)
      else -> (old as PurchaseLetsGoViewModel.State).copy(privacyPolicyUrl = value as Url?)
    }
  }
}
