package sk.o2.radost.order.barcodescanner


class PukCodeChangedReference(private val receiver: BarcodeScannerResultViewModel) : (String) -> Unit {
    override fun invoke(pukCode: String) {
        pukCodeChanged(pukCode)
    }

    fun pukCodeChanged(pukCode: String) {
        val viewModel = receiver
        // An unchanged value returns early, so a repeated callback neither rewrites state nor
        // launches another coroutine.
        if (viewModel.state.value.pukCode == pukCode) return

        // The view model stores the text at once and then validates it.
        viewModel.pukCodeChanged(pukCode)
    }
}
