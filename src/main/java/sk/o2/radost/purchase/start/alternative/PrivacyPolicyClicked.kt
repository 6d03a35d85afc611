/*
 * A no-argument function reference bound to PurchaseAlternativeLetsGoViewModel that reads
 * privacyPolicyUrl from the view model's current state value and passes it, when present, to the
 * view model's intent helper to open.
 */
package sk.o2.radost.purchase.start.alternative

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private class PrivacyPolicyClicked(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), Function0<Unit> {
    override fun invoke() {
        val receiver = this.receiver as sk.o2.radost.purchase.start.alternative.PurchaseAlternativeLetsGoViewModel
        val value = (receiver.state.value as sk.o2.radost.purchase.start.alternative.PurchaseAlternativeLetsGoViewModel.State).privacyPolicyUrl
        // While privacyPolicyUrl is null nothing happens, so an invocation before the URL is in
        // state does nothing.
        if (value != null) {
            // Passes the wrapped string value.value, not the wrapper, together with the flag true.
            receiver.intentHelper.openUrl(value.value, true)
        }
    }
}
