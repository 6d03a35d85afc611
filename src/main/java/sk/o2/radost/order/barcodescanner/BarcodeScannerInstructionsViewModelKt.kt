/*
 * Request code passed along with the camera permission request.
 */
package sk.o2.radost.order.barcodescanner

internal const val PERMISSION_CAMERA = 123
