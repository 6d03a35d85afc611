/*
 * Forwards every serial-number edit straight to the view model, without the equality check
 * PukCodeChangedReference makes.
 */
package sk.o2.radost.order.barcodescanner


class SimSerialNumberChangedReference(private val receiver: BarcodeScannerResultViewModel) : (String) -> Unit {
    override fun invoke(simSerialNumber: String) {
        simSerialNumberChanged(simSerialNumber)
    }

    fun simSerialNumberChanged(simSerialNumber: String) {
        val viewModel = receiver
        viewModel.simsSerialNumberChanged(simSerialNumber)
    }
}
