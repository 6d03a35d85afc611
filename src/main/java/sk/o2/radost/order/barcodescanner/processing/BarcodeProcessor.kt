/*
 * Marker interface with no members, implemented by the camera-frame barcode processor.
 */
package sk.o2.radost.order.barcodescanner.processing

interface BarcodeProcessor
