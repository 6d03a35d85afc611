/*
 * Member-less navigation type that BarcodeScannerResultController implements and passes to its
 * view model.
 */
package sk.o2.radost.order.barcodescanner

interface BarcodeScannerResultNavigator
