package sk.o2.radost.order.barcodescanner

/**
 * Contract for [BarcodeScannerInstructionsViewModel] to [BarcodeScannerInstructionsController]
 * communication.
 */
interface BarcodeScannerInstructionsNavigator
