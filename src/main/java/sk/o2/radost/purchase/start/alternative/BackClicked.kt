/*
 * A no-argument function reference that, when invoked, casts its bound receiver to
 * PurchaseAlternativeLetsGoViewModel and calls backClicked on it; a receiver of any other type
 * throws ClassCastException.
 */
package sk.o2.radost.purchase.start.alternative

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private class BackClicked(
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
        // The receiver is the object bound at construction, so the call always goes to that one
        // view model.
        val receiver = this.receiver as sk.o2.radost.purchase.start.alternative.PurchaseAlternativeLetsGoViewModel
        receiver.backClicked()
    }
}
