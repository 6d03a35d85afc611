/*
 * Bundle key under which the scanned SIM serial number travels in the result controller's args.
 */
package sk.o2.radost.order.barcodescanner

internal const val KEY_SCANNED_SIM_SERIAL_NUMBER = "key.scanned_sim_serial_number"
