/*
 * State reducer chosen by kind. Kind 0 copies the state with a new simSerialNumber, and any other
 * kind sets simNumberValidationStatus.
 */
package sk.o2.radost.purchase.sim.ui

import sk.o2.validation.ValidatorStatus

public class SetStateAction(
    public val kind: Int,
    public val `value`: Any?,
) : (PurchaseSimViewModel.State) -> PurchaseSimViewModel.State {
    override fun invoke(state: PurchaseSimViewModel.State): PurchaseSimViewModel.State {
        // Example: SetStateAction(0, "1234") yields the state with simSerialNumber "1234". A value
        // of the wrong type for its kind throws ClassCastException at the cast.
        return when(kind) {
            0 -> {
                state.copy(simSerialNumber = value as String)
            }
            else -> {
                state.copy(simNumberValidationStatus = value as ValidatorStatus)
            }
        }
    }
}
