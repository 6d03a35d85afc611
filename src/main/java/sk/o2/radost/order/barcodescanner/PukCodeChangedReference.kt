package sk.o2.radost.order.barcodescanner


class PukCodeChangedReference(private val receiver: BarcodeScannerResultViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        pukCodeChanged(p1)
    }

    fun pukCodeChanged(p0: String) {
        val viewModel = receiver
        // An unchanged value returns early, so a repeated callback neither rewrites state nor
        // launches another coroutine.
        if (viewModel.state.value.pukCode == p0) return

        // The view model stores the text at once and then validates it.
        viewModel.pukCodeChanged(p0)
    }
}
