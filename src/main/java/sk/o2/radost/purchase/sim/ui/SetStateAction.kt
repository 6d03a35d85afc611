package sk.o2.radost.purchase.sim.ui

import sk.o2.validation.ValidatorStatus

public class SetStateAction(
    public val kind: Int,
    public val `value`: Any?,
) : (PurchaseSimViewModel.State) -> PurchaseSimViewModel.State {
    override fun invoke(p1: PurchaseSimViewModel.State): PurchaseSimViewModel.State {
        // Kind 0 sets the serial number. Any other kind casts value to ValidatorStatus, so a
        // mismatched value throws ClassCastException.
        return when(kind) {
            0 -> {
                p1.copy(simSerialNumber = value as String)
            }
            else -> {
                p1.copy(simNumberValidationStatus = value as ValidatorStatus)
            }
        }
    }
}
