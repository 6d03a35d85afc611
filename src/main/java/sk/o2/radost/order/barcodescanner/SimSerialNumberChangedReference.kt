package sk.o2.radost.order.barcodescanner


class SimSerialNumberChangedReference(private val receiver: BarcodeScannerResultViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        simSerialNumberChanged(p1)
    }

    fun simSerialNumberChanged(p0: String) {
        val viewModel = receiver
        // There is no equality check here, unlike the PUK path. Every change goes to the view
        // model.
        viewModel.simsSerialNumberChanged(p0)
    }
}
