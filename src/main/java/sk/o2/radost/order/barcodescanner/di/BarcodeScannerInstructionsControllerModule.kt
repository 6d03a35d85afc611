/*
 * Empty Dagger module for the barcode instructions controller, declaring no bindings.
 */
package sk.o2.radost.order.barcodescanner.di

import dagger.Module

@Module
class BarcodeScannerInstructionsControllerModule
